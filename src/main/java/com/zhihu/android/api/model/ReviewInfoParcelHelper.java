/*
 * Moves a ReviewInfo through a Parcel as a reviewing byte followed by three strings: tips,
 * editTips and type. readFromParcel restores them in the same order, with a byte of 1 becoming
 * true.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class ReviewInfoParcelHelper {
    static void writeToParcel(ReviewInfo instance, Parcel out, int flags) {
        out.writeByte((byte) (instance.reviewing ? 1 : 0));
        out.writeString(instance.tips);
        out.writeString(instance.editTips);
        out.writeString(instance.type);
    }

    static void readFromParcel(ReviewInfo instance, Parcel in) {
        instance.reviewing = in.readByte() == 1;
        instance.tips = in.readString();
        instance.editTips = in.readString();
        instance.type = in.readString();
    }
}
