/*
 * Parcels an IdentityDesc as an int code, a string desc and an int group, restored in that order
 * so each read matches its written type.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class IdentityDescParcelHelper {
    static void writeToParcel(IdentityDesc instance, Parcel out, int flags){
        out.writeInt(instance.code);
        out.writeString(instance.desc);
        out.writeInt(instance.group);
    }

    static void readFromParcel(IdentityDesc instance, Parcel in) {
        instance.code = in.readInt();
        instance.desc = in.readString();
        instance.group = in.readInt();
    }
}
