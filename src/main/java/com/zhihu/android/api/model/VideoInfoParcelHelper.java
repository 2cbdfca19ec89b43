/*
 * Round-trips a VideoInfo through a Parcel. Each nullable field (the playlist, the boxed ints and
 * the boxed boolean) is preceded by a 1 or 0 marker byte, and its value follows only when the
 * marker is 1. Strings and the nested miscInfo take fixed slots. readFromParcel mirrors this
 * sequence exactly, so it must check each marker where the writer put it.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

import java.util.ArrayList;

class VideoInfoParcelHelper {
    static void writeToParcel(VideoInfo object, Parcel parcel, int flags) {
        parcel.writeString(object.status);
        // A marker of 1 means the playlist elements follow. A null playlist writes only marker 0
        // and is restored as null, not as an empty list.
        parcel.writeByte((byte)(object.playlist!=null?1:0));
        if(object.playlist!=null)
            parcel.writeList(object.playlist);
        parcel.writeString(object.title);
        // Each boxed int gets its own marker. For example, createdAt = null and updatedAt = 5
        // write 0, then 1 followed by int 5.
        parcel.writeByte((byte)(object.createdAt!=null?1:0));
        if(object.createdAt!=null)
            parcel.writeInt(object.createdAt);
        parcel.writeByte((byte)(object.updatedAt!=null?1:0));
        if(object.updatedAt!=null)
            parcel.writeInt(object.updatedAt);
        parcel.writeString(object.sessionId);
        parcel.writeString(object.thumbnail);
        parcel.writeByte((byte)(object.width!=null?1:0));
        if(object.width!=null)
            parcel.writeInt(object.width);
        parcel.writeString(object.id);
        parcel.writeByte((byte)(object.duration!=null?1:0));
        if(object.duration!=null)
            parcel.writeInt(object.duration);
        parcel.writeByte((byte)(object.height!=null?1:0));
        if(object.height!=null)
            parcel.writeInt(object.height);
        // isCompleted takes up to two bytes: the presence marker, then 1 or 0 for the value. Null
        // writes only the single marker 0.
        parcel.writeByte((byte)(object.isCompleted!=null?1:0));
        if(object.isCompleted!=null)
            parcel.writeByte((byte)(object.isCompleted?1:0));
        parcel.writeParcelable(object.miscInfo, flags);
    }

    static void readFromParcel(VideoInfo object, Parcel parcel) {
        object.status = parcel.readString();
        // A new ArrayList is created only after marker 1, and readList appends the stored elements
        // to it using the Playlist loader.
        if(parcel.readByte() == 1) {
            object.playlist = new ArrayList<Playlist>();
            parcel.readList(object.playlist, Playlist.class.getClassLoader());
        }
        else
            object.playlist = null;
        object.title = parcel.readString();
        // Continuing the example above, the reader sees 0 and leaves createdAt null, then sees 1
        // and reads 5 into updatedAt.
        if(parcel.readByte() == 1)
            object.createdAt = parcel.readInt();
        else
            object.createdAt = null;
        if(parcel.readByte() == 1)
            object.updatedAt = parcel.readInt();
        else
            object.updatedAt = null;
        object.sessionId = parcel.readString();
        object.thumbnail = parcel.readString();
        if(parcel.readByte() == 1)
            object.width = parcel.readInt();
        else
            object.width = null;
        object.id = parcel.readString();
        if(parcel.readByte() == 1)
            object.duration = parcel.readInt();
        else
            object.duration = null;
        if(parcel.readByte() == 1)
            object.height = parcel.readInt();
        else
            object.height = null;
        // The first byte tells whether a value exists. The second, read only when it does, is true
        // only when it is 1.
        if(parcel.readByte() == 1)
            object.isCompleted = parcel.readByte() == 1;
        else
            object.isCompleted = null;
        // A null miscInfo that was written is read back as null.
        object.miscInfo = parcel.readParcelable(VideoMiscInfo.class.getClassLoader());
    }
}
