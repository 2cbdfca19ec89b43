package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Writes VipWidget's two strings and its int id to a Parcel and reads them back in the same order.
 */
class VipWidgetParcelHelper {
    static void writeToParcel(VipWidget object, Parcel parcel, int flags) {
        parcel.writeString(object.url);
        parcel.writeString(object.nightUrl);
        parcel.writeInt(object.id);
    }

    static void readFromParcel(VipWidget object, Parcel parcel) {
        object.url = parcel.readString();
        object.nightUrl = parcel.readString();
        object.id = parcel.readInt();
    }
}
