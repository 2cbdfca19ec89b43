/*
 * Writes a Mask's id, name and avatarUrl to a Parcel as three strings, and reads them back into an
 * existing instance in that same order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class MaskParcelHelper {
    static void writeMaskToParcel(Mask instance, Parcel dest, int flags) {
        dest.writeString(instance.id);
        dest.writeString(instance.name);
        dest.writeString(instance.avatarUrl);
    }

    static void readMaskFromParcel(Mask instance, Parcel in) {
        instance.id = in.readString();
        instance.name = in.readString();
        instance.avatarUrl = in.readString();
    }
}
