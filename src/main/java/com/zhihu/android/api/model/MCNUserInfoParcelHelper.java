/*
 * Parcels the status and showcase permission ints of an MCNUserInfo and reads them back in the
 * same order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class MCNUserInfoParcelHelper {
    static void writeToParcel(MCNUserInfo instance, Parcel out, int flags){
        out.writeInt(instance.status);
        out.writeInt(instance.showCasePermission);
    }

    static void readFromParcel(MCNUserInfo instance, Parcel in) {
        instance.status = in.readInt();
        instance.showCasePermission = in.readInt();
    }
}
