/*
 * Stores a PushDialogInfo's four strings, title, desc, avatar and picUrl, and then its int type in
 * a Parcel. readFromParcel restores them in the same order, and null strings stay null.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class PushDialogInfoParcelHelper {
    static void writeToParcel(PushDialogInfo instance, Parcel out, int flags) {
        out.writeString(instance.title);
        out.writeString(instance.desc);
        out.writeString(instance.avatar);
        out.writeString(instance.picUrl);
        out.writeInt(instance.type);
    }

    static void readFromParcel(PushDialogInfo instance, Parcel in) {
        instance.title = in.readString();
        instance.desc = in.readString();
        instance.avatar = in.readString();
        instance.picUrl = in.readString();
        instance.type = in.readInt();
    }
}
