/*
 * Copies a FeedStoryInfo's story id, like status and count, favorite flag and three comment counts
 * to and from a Parcel, in one fixed order shared by both methods.
 */
package com.zhihu.daily.android.epic.entity;

import android.os.Parcel;

class FeedStoryInfoParcelablePlease {

    static void writeToParcel(FeedStoryInfo object, Parcel dest, int flags) {
        dest.writeLong(object.storyId);
        dest.writeInt(object.likedStatus);
        dest.writeInt(object.likedCount);
        // favorite travels as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (object.favorite ? 1 : 0));
        dest.writeInt(object.longCommentsCount);
        dest.writeInt(object.commentsCount);
        dest.writeInt(object.shortCommentsCount);
    }

    static void readFromParcel(FeedStoryInfo object, Parcel source) {
        object.storyId = source.readLong();
        object.likedStatus = source.readInt();
        object.likedCount = source.readInt();
        object.favorite = source.readByte() == 1;
        object.longCommentsCount = source.readInt();
        object.commentsCount = source.readInt();
        object.shortCommentsCount = source.readInt();
    }

}
