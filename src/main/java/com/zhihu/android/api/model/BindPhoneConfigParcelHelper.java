/*
 * Copies a BindPhoneConfig's four fields into a Parcel and restores them in the same int, long,
 * int, string sequence; any other read order misaligns the stream.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class BindPhoneConfigParcelHelper {
    static void writeToParcel(BindPhoneConfig instance, Parcel out, int flags){
        out.writeInt(instance.skipUtVerification);
        out.writeLong(instance.continueTime);
        out.writeInt(instance.continueStep);
        out.writeString(instance.tip);
    }

    static void readFromParcel(BindPhoneConfig instance, Parcel in) {
        instance.skipUtVerification = in.readInt();
        instance.continueTime = in.readLong();
        instance.continueStep = in.readInt();
        instance.tip = in.readString();
    }
}
