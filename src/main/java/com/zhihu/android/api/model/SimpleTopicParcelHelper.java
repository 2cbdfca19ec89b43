/*
 * Flattens a SimpleTopic into a Parcel as strings, longs, one-byte booleans and an int, and
 * restores it into a caller-supplied instance. The two methods share one positional layout, so a
 * field added to one must be added at the same place in the other.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class SimpleTopicParcelHelper {
    static void writeToParcel(SimpleTopic object, Parcel parcel, int flags) {
        parcel.writeString(object.id);
        parcel.writeString(object.avatarUrl);
        parcel.writeString(object.name);
        parcel.writeString(object.excerpt);
        parcel.writeString(object.experience);
        parcel.writeString(object.introduction);
        // The counts are 64-bit longs, and the reader must use readLong in the same slots. Reading
        // one with readInt would shift every value after it.
        parcel.writeLong(object.bestAnswersCount);
        parcel.writeLong(object.followersCount);
        parcel.writeLong(object.questionsCount);
        parcel.writeLong(object.unansweredCount);
        parcel.writeLong(object.fatherCount);
        parcel.writeLong(object.bestAnswerersCount);
        // A boolean is stored as one byte, 1 for true and 0 for false. The reader compares with 1,
        // so any other byte comes back false.
        parcel.writeByte((byte)(object.isFollowing?1:0));
        parcel.writeByte((byte)(object.isGoodAt?1:0));
        parcel.writeLong(object.answerCount);
        // reason is the only int in this layout, and both methods must keep it between answerCount
        // and reasonText.
        parcel.writeInt(object.reason);
        parcel.writeString(object.reasonText);
        parcel.writeString(object.recommendWords);
        parcel.writeString(object.attachedInfoBytes);
    }

    /**
     * Overwrites each field of the given object in write order instead of building a new one.
     */
    static void readFromParcel(SimpleTopic object, Parcel parcel) {
        object.id = parcel.readString();
        object.avatarUrl = parcel.readString();
        object.name = parcel.readString();
        object.excerpt = parcel.readString();
        object.experience = parcel.readString();
        object.introduction = parcel.readString();
        object.bestAnswersCount = parcel.readLong();
        object.followersCount = parcel.readLong();
        object.questionsCount = parcel.readLong();
        object.unansweredCount = parcel.readLong();
        object.fatherCount = parcel.readLong();
        object.bestAnswerersCount = parcel.readLong();
        object.isFollowing = parcel.readByte() == 1;
        object.isGoodAt = parcel.readByte() == 1;
        object.answerCount = parcel.readLong();
        object.reason = parcel.readInt();
        object.reasonText = parcel.readString();
        object.recommendWords = parcel.readString();
        object.attachedInfoBytes = parcel.readString();
    }
}
