/*
 * Stores VideoExtraInfo's single flag in a Parcel as byte 1 or 0, and reads it back true only for
 * 1.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class VideoExtraInfoParcelHelper {
    static void writeToParcel(VideoExtraInfo object, Parcel parcel, int flags) {
        parcel.writeByte((byte)(object.mShowMakerEntrance?1:0));
    }

    static void readFromParcel(VideoExtraInfo object, Parcel parcel) {
        object.mShowMakerEntrance = parcel.readByte() == 1;
    }
}
