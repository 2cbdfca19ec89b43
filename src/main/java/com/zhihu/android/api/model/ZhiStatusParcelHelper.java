package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Stores ZhiStatus's flag as byte 1 or 0 and then its url. The flag is read back true only for 1.
 */
class ZhiStatusParcelHelper {
    static void writeToParcel(ZhiStatus object, Parcel parcel, int flags) {
        parcel.writeByte((byte)(object.isActivated?1:0));
        parcel.writeString(object.url);
    }

    static void readFromParcel(ZhiStatus object, Parcel parcel) {
        object.isActivated = parcel.readByte() == 1;
        object.url = parcel.readString();
    }
}
