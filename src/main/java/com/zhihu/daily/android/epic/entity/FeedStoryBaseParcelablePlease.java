/*
 * Copies fourteen fields of a FeedStoryBase to and from a Parcel. The reader must consume values
 * in exactly the order the writer emits them, since a Parcel carries no field names.
 */
package com.zhihu.daily.android.epic.entity;

import android.os.Parcel;

class FeedStoryBaseParcelablePlease {

    static void writeToParcel(FeedStoryBase object, Parcel dest, int flags) {
        dest.writeLong(object.id);
        dest.writeLong(object.storyId);
        // writeString accepts null, so null strings survive the round trip.
        dest.writeString(object.dominantColor);
        dest.writeString(object.url);
        dest.writeString(object.hint);
        // A null list is written as a marker, and createStringArrayList returns null for it.
        // Otherwise the list read back is a new ArrayList.
        dest.writeStringList(object.images);
        dest.writeString(object.image);
        dest.writeInt(object.type);
        // The boolean goes out as one byte and comes back true only when that byte is 1.
        dest.writeByte((byte) (object.isTopStory ? 1 : 0));
        dest.writeInt(object.order);
        dest.writeString(object.date);
        dest.writeString(object.displayDate);
        dest.writeString(object.gaPrefix);
        dest.writeString(object.title);
    }

    static void readFromParcel(FeedStoryBase object, Parcel source) {
        object.id = source.readLong();
        object.storyId = source.readLong();
        object.dominantColor = source.readString();
        object.url = source.readString();
        object.hint = source.readString();
        object.images = source.createStringArrayList();
        object.image = source.readString();
        object.type = source.readInt();
        object.isTopStory = source.readByte() == 1;
        object.order = source.readInt();
        object.date = source.readString();
        object.displayDate = source.readString();
        object.gaPrefix = source.readString();
        object.title = source.readString();
    }

}
