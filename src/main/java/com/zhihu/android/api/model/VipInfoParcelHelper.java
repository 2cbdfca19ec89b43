package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Moves a VipInfo through a Parcel: a flag byte, an int, then three nested Parcelable objects.
 * Each nested object serialises itself with the caller's flags.
 */
class VipInfoParcelHelper {
    static void writeToParcel(VipInfo object, Parcel parcel, int flags) {
        parcel.writeByte((byte)(object.isVip?1:0));
        parcel.writeInt(object.renameDays);
        // The nested icon, widget and entrance must be read back with their own class loaders, in
        // this same order.
        parcel.writeParcelable(object.vipIcon, flags);
        parcel.writeParcelable(object.widget, flags);
        parcel.writeParcelable(object.entrance, flags);
    }

    static void readFromParcel(VipInfo object, Parcel parcel) {
        object.isVip = parcel.readByte() == 1;
        object.renameDays = parcel.readInt();
        object.vipIcon = parcel.readParcelable(VipIcon.class.getClassLoader());
        object.widget = parcel.readParcelable(VipWidget.class.getClassLoader());
        object.entrance = parcel.readParcelable(VipInfoEntrance.class.getClassLoader());
    }
}
