/*
 * Copies a ShareStory's id and four strings into a Parcel and back, with the read filling an
 * existing instance in place.
 */
package com.zhihu.daily.android.epic.share;

import android.os.Parcel;

/**
 * Write order must match readFromParcel: id, then the four strings.
 */
class ShareStoryParcelHelper {
    static void writeToParcel(ShareStory instance, Parcel dest, int flags) {
        dest.writeLong(instance.id);
        dest.writeString(instance.originalUrl);
        dest.writeString(instance.imageUrl);
        dest.writeString(instance.title);
        dest.writeString(instance.extraQuerys);
    }

    /**
     * A Parcel carries no field names, so one field out of step shifts every later string into the
     * wrong field.
     */
    static void readFromParcel(ShareStory instance, Parcel in) {
        instance.id = in.readLong();
        instance.originalUrl = in.readString();
        instance.imageUrl = in.readString();
        instance.title = in.readString();
        instance.extraQuerys = in.readString();
    }
}
