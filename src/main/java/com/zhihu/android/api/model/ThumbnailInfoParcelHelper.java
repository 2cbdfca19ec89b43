/*
 * Moves a ThumbnailInfo through a Parcel. Its strings, ints and a boolean byte come first, then
 * four nested Parcelable objects, and both methods keep the same order. The nested objects write
 * themselves with the same flags and are read back with their own class loaders.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class ThumbnailInfoParcelHelper {
    static void writeToParcel(ThumbnailInfo object, Parcel parcel, int flags) {
        parcel.writeString(object.videoId);
        parcel.writeString(object.url);
        parcel.writeString(object.type);
        // width, height and duration are plain ints with no null marker, so they always take up a
        // slot.
        parcel.writeInt(object.width);
        parcel.writeInt(object.height);
        parcel.writeInt(object.duration);
        // Stored as byte 1 or 0, and read back true only for 1.
        parcel.writeByte((byte)(object.showMakerEntrance?1:0));
        // Passes the caller's flags down so the nested objects are written under the same write
        // conditions as their parent.
        parcel.writeParcelable(object.videoMiscInfo, flags);
        parcel.writeParcelable(object.videoExtraInfo, flags);
        parcel.writeParcelable(object.inlinePlayList, flags);
        parcel.writeParcelable(object.coverInfo, flags);
    }

    static void readFromParcel(ThumbnailInfo object, Parcel parcel) {
        object.videoId = parcel.readString();
        object.url = parcel.readString();
        object.type = parcel.readString();
        object.width = parcel.readInt();
        object.height = parcel.readInt();
        object.duration = parcel.readInt();
        object.showMakerEntrance = parcel.readByte() == 1;
        // Supplies each nested type's loader so that readParcelable can find its creator. A null
        // written above comes back as null.
        object.videoMiscInfo = parcel.readParcelable(VideoMiscInfo.class.getClassLoader());
        object.videoExtraInfo = parcel.readParcelable(VideoExtraInfo.class.getClassLoader());
        object.inlinePlayList = parcel.readParcelable(InlinePlayList.class.getClassLoader());
        object.coverInfo = parcel.readParcelable(CoverInfo.class.getClassLoader());
    }
}
