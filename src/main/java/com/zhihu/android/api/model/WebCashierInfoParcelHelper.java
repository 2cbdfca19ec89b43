package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Writes WebCashierInfo's two strings and then its count and maxCount ints to a Parcel, and reads
 * them back in that order.
 */
class WebCashierInfoParcelHelper {
    static void writeToParcel(WebCashierInfo object, Parcel parcel, int flags) {
        parcel.writeString(object.type);
        parcel.writeString(object.skuId);
        parcel.writeInt(object.count);
        parcel.writeInt(object.maxCount);
    }

    static void readFromParcel(WebCashierInfo object, Parcel parcel) {
        object.type = parcel.readString();
        object.skuId = parcel.readString();
        object.count = parcel.readInt();
        object.maxCount = parcel.readInt();
    }
}
