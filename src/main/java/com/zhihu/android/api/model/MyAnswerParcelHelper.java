/*
 * Copies a MyAnswer's id, as a long, and its deleted flag, as one byte, into a Parcel, and reads
 * them back in that same order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class MyAnswerParcelHelper {
    static void writeToParcel(MyAnswer instance, Parcel out, int flags) {
        out.writeLong(instance.answerId);
        out.writeByte((byte) (instance.isDeleted ? 1 : 0));
    }

    static void readFromParcel(MyAnswer instance, Parcel in) {
        instance.answerId = in.readLong();
        instance.isDeleted = in.readByte() == 1;
    }
}
