/*
 * Writes an OpposeRight's two strings, status then score, to a Parcel and reads them back in that
 * order; null strings round-trip as null.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class OpposeRightParcelHelper {
    static void writeToParcel(OpposeRight instance, Parcel out, int flags) {
        out.writeString(instance.status);
        out.writeString(instance.score);
    }

    static void readFromParcel(OpposeRight instance, Parcel in) {
        instance.status = in.readString();
        instance.score = in.readString();
    }
}
