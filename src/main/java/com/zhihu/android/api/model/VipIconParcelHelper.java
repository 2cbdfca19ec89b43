package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Writes VipIcon's url and nightUrl strings to a Parcel and reads them back in the same order.
 */
class VipIconParcelHelper {
    static void writeToParcel(VipIcon object, Parcel parcel, int flags) {
        parcel.writeString(object.url);
        parcel.writeString(object.nightUrl);
    }

    static void readFromParcel(VipIcon object, Parcel parcel) {
        object.url = parcel.readString();
        object.nightUrl = parcel.readString();
    }
}
