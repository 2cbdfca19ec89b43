package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Writes ZHObject's url and type strings to a Parcel and reads them back in the same order.
 */
class ZHObjectParcelHelper {
    static void writeToParcel(ZHObject object, Parcel parcel, int flags) {
        parcel.writeString(object.url);
        parcel.writeString(object.type);
    }

    static void readFromParcel(ZHObject object, Parcel parcel) {
        object.url = parcel.readString();
        object.type = parcel.readString();
    }
}
