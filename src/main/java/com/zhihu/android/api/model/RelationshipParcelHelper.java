/*
 * Serializes a Relationship's voting int, eight one-byte flags, reaction type string and nested
 * MyAnswer through a Parcel. Reads must follow the write order exactly.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class RelationshipParcelHelper {
    static void writeToParcel(Relationship instance, Parcel out, int flags) {
        // voting is an int rather than a boolean, so whatever value it holds round-trips
        // unchanged.
        out.writeInt(instance.voting);
        out.writeByte((byte) (instance.isAuthor ? 1 : 0));
        out.writeByte((byte) (instance.isThanked ? 1 : 0));
        out.writeByte((byte) (instance.isFavorited ? 1 : 0));
        out.writeByte((byte) (instance.isNotHelp ? 1 : 0));
        out.writeByte((byte) (instance.isFollowing ? 1 : 0));
        out.writeByte((byte) (instance.isDelayed ? 1 : 0));
        out.writeByte((byte) (instance.isAnonymous ? 1 : 0));
        out.writeByte((byte) (instance.isLiked ? 1 : 0));
        out.writeString(instance.reactionType);
        // myAnswer is nested with writeParcelable and written last. The reader resolves it with
        // MyAnswer's class loader and gets null back if it was null.
        out.writeParcelable(instance.myAnswer, flags);
    }

    static void readFromParcel(Relationship instance, Parcel in) {
        instance.voting = in.readInt();
        instance.isAuthor = in.readByte() == 1;
        instance.isThanked = in.readByte() == 1;
        instance.isFavorited = in.readByte() == 1;
        instance.isNotHelp = in.readByte() == 1;
        instance.isFollowing = in.readByte() == 1;
        instance.isDelayed = in.readByte() == 1;
        instance.isAnonymous = in.readByte() == 1;
        instance.isLiked = in.readByte() == 1;
        instance.reactionType = in.readString();
        instance.myAnswer = in.readParcelable(MyAnswer.class.getClassLoader());
    }
}
