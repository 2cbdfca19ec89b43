package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Stores VideoMiscInfo's single flag in a Parcel as byte 1 or 0, and reads it back true only for
 * 1.
 */
class VideoMiscInfoParcelHelper {
    static void writeToParcel(VideoMiscInfo object, Parcel parcel, int flags) {
        parcel.writeByte((byte)(object.mShowMakerEntrance?1:0));
    }

    static void readFromParcel(VideoMiscInfo object, Parcel parcel) {
        object.mShowMakerEntrance = parcel.readByte() == 1;
    }
}
