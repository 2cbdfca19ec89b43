/*
 * Writes a ZHIntent's fields to a Parcel and reads them back in the same order: two strings, eight
 * flags as single bytes, four animation ints, two bundles, then the priority tab. Write and read
 * must change together, because the Parcel holds values only by position. A field added on one
 * side must be added at the same place on the other.
 */
package com.zhihu.android.app.util;

import android.os.Parcel;

class ZHIntentParcel {

    static void writeZHIntent(ZHIntent intent, Parcel dest, int flags) {
        dest.writeString(intent.mClassName);
        dest.writeString(intent.mTag);
        // Each flag is written as byte 1 or 0; readZHIntent treats only 1 as true.
        dest.writeByte((byte) (intent.mClearTask ? 1 : 0));
        dest.writeByte((byte) (intent.mOverlay ? 1 : 0));
        dest.writeByte((byte) (intent.mPopSelf ? 1 : 0));
        dest.writeByte((byte) (intent.mSingleTask ? 1 : 0));
        dest.writeByte((byte) (intent.mHideKeyboard ? 1 : 0));
        dest.writeByte((byte) (intent.mKeepActivity ? 1 : 0));
        dest.writeByte((byte) (intent.mHidePrevious ? 1 : 0));
        dest.writeByte((byte) (intent.mIsNewActivity ? 1 : 0));
        dest.writeInt(intent.mEnterAnimation);
        dest.writeInt(intent.mExitAnimation);
        dest.writeInt(intent.mPopEnterAnimation);
        dest.writeInt(intent.mPopExitAnimation);
        dest.writeBundle(intent.mExtras);
        dest.writeBundle(intent.mArguments);
        dest.writeInt(intent.mPriorityTab);
    }

    static void readZHIntent(ZHIntent intent, Parcel in) {
        intent.mClassName = in.readString();
        intent.mTag = in.readString();
        // Read order must match the write order exactly; reading one byte too many or too few
        // shifts every later field.
        intent.mClearTask = in.readByte() == 1;
        intent.mOverlay = in.readByte() == 1;
        intent.mPopSelf = in.readByte() == 1;
        intent.mSingleTask = in.readByte() == 1;
        intent.mHideKeyboard = in.readByte() == 1;
        intent.mKeepActivity = in.readByte() == 1;
        intent.mHidePrevious = in.readByte() == 1;
        intent.mIsNewActivity = in.readByte() == 1;
        intent.mEnterAnimation = in.readInt();
        intent.mExitAnimation = in.readInt();
        intent.mPopEnterAnimation = in.readInt();
        intent.mPopExitAnimation = in.readInt();
        //noinspection ConstantConditions
        intent.mExtras = in.readBundle(intent.getClass().getClassLoader());
        //noinspection ConstantConditions
        intent.mArguments = in.readBundle(intent.getClass().getClassLoader());
        intent.mPriorityTab = in.readInt();
    }
}
