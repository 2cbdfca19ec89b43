/*
 * Writes a Promotion's prices, promotion flag, start and end times and pay type to a Parcel, and
 * reads them back in the same order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class PromotionParcelHelper {
    static void writeToParcel(Promotion instance, Parcel out, int flags) {
        // Prices are ints and the times are longs; reading any of them with another width would
        // shift every later field.
        out.writeInt(instance.price);
        out.writeByte((byte) (instance.isPromotion ? 1 : 0));
        out.writeInt(instance.promotionPrice);
        out.writeLong(instance.startTime);
        out.writeLong(instance.endTime);
        out.writeString(instance.payType);
    }

    static void readFromParcel(Promotion instance, Parcel in) {
        instance.price = in.readInt();
        instance.isPromotion = in.readByte() == 1;
        instance.promotionPrice = in.readInt();
        instance.startTime = in.readLong();
        instance.endTime = in.readLong();
        instance.payType = in.readString();
    }
}
