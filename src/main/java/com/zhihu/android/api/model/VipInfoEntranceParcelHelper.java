package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Round-trips a VipInfoEntrance through a Parcel. It holds strings, a string list and a nested
 * VipIcon, and both methods keep one fixed order.
 */
class VipInfoEntranceParcelHelper {
    static void writeToParcel(VipInfoEntrance object, Parcel parcel, int flags) {
        parcel.writeString(object.subTitle);
        // The list is written with its size first. A null list is stored as a null marker and
        // comes back as null from createStringArrayList.
        parcel.writeStringList(object.subTitles);
        parcel.writeString(object.buttonText);
        parcel.writeString(object.expiresDay);
        parcel.writeParcelable(object.icon, flags);
        parcel.writeString(object.title);
        parcel.writeString(object.jumpUrl);
        parcel.writeString(object.identity);
    }

    static void readFromParcel(VipInfoEntrance object, Parcel parcel) {
        object.subTitle = parcel.readString();
        object.subTitles = parcel.createStringArrayList();
        object.buttonText = parcel.readString();
        object.expiresDay = parcel.readString();
        // Uses the VipIcon loader so that readParcelable can find its creator. A null icon comes
        // back as null.
        object.icon = parcel.readParcelable(VipIcon.class.getClassLoader());
        object.title = parcel.readString();
        object.jumpUrl = parcel.readString();
        object.identity = parcel.readString();
    }
}
