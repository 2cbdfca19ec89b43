/*
 * Moves a VerifyApplyInfo through a Parcel: two strings, two ints, a string, then the nullable
 * isOrgDisplayed.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class VerifyApplyInfoParcelHelper {
    static void writeToParcel(VerifyApplyInfo object, Parcel parcel, int flags) {
        parcel.writeString(object.org);
        parcel.writeString(object.verifyInfo);
        parcel.writeInt(object.chooseStatus);
        parcel.writeInt(object.verifyId);
        parcel.writeString(object.verifyStatus);
        // isOrgDisplayed may be null, so a marker byte comes first. For example, the value 0
        // writes marker 1 and then int 0, while null writes only marker 0.
        parcel.writeByte((byte)(object.isOrgDisplayed!=null ? 1 : 0));
        if(object.isOrgDisplayed!=null)
            parcel.writeInt(object.isOrgDisplayed);
    }

    static void readFromParcel(VerifyApplyInfo object, Parcel parcel) {
        object.org = parcel.readString();
        object.verifyInfo = parcel.readString();
        object.chooseStatus = parcel.readInt();
        object.verifyId = parcel.readInt();
        object.verifyStatus = parcel.readString();
        // Reads the int only after marker 1, so a null leaves no int slot to skip.
        if(parcel.readByte() == 1)
            object.isOrgDisplayed = parcel.readInt();
        else
            object.isOrgDisplayed = null;
    }
}
