/*
 * Writes a ReportReason's reason string and then its int code to a Parcel, and reads them back in
 * that order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class ReportReasonParcelHelper {
    static void writeToParcel(ReportReason instance, Parcel out, int flags) {
        out.writeString(instance.reason);
        out.writeInt(instance.code);
    }

    static void readFromParcel(ReportReason instance, Parcel in) {
        instance.reason = in.readString();
        instance.code = in.readInt();
    }
}
