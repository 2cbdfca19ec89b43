/*
 * Copies an AllVerifyInfo into a Parcel and back, one field at a time. readFromParcel must take
 * values in exactly the order writeToParcel wrote them, or later fields are misread.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

import java.util.ArrayList;

class AllVerifyInfoParcelHelper {
    static void writeToParcel(AllVerifyInfo object, Parcel parcel, int flags) {
        parcel.writeString(object.applyStatus);
        // A marker byte of 1 or 0 records whether the list exists, so a null list comes back as
        // null rather than as an empty list.
        parcel.writeByte((byte)(object.applys!=null?1:0));
        if(object.applys!=null)
            parcel.writeList(object.applys);
        parcel.writeByte((byte)(object.showEntrance?1:0));
    }

    static void readFromParcel(AllVerifyInfo object, Parcel parcel) {
        object.applyStatus = parcel.readString();
        // A fresh list is created only when the marker is 1, and readList appends the stored
        // elements to it.
        if(parcel.readByte() == 1) {
            object.applys = new ArrayList<VerifyApplyInfo>();
            parcel.readList(object.applys, VerifyApplyInfo.class.getClassLoader());
        }
        else
            object.applys = null;
        object.showEntrance = parcel.readByte() == 1;
    }
}
