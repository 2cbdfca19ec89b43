/*
 * Writes and reads a FeedCollectionItem's two nullable Long fields as Parcel data, with each value
 * preceded by a presence byte.
 */
package com.zhihu.daily.android.epic.entity;

import android.os.Parcel;

class FeedCollectionItemParcelablePlease {

    static void writeToParcel(FeedCollectionItem object, Parcel dest, int flags) {
        // The write order must match the reads below. For example, sectionId 5 and lastTime null
        // give byte 1, long 5, byte 0.
        dest.writeByte((byte) (object.sectionId != null ? 1 : 0));
        if (object.sectionId != null) {
            dest.writeLong(object.sectionId);
        }
        dest.writeByte((byte) (object.lastTime == null ? 0 : 1));
        if (object.lastTime != null) {
            dest.writeLong(object.lastTime);
        }
    }

    static void readFromParcel(FeedCollectionItem object, Parcel source) {
        object.sectionId = source.readByte() == 1 ? source.readLong() : null;
        object.lastTime = source.readByte() == 1 ? source.readLong() : null;
    }

}
