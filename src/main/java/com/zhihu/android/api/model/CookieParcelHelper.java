/*
 * Parcels the two cookie strings of a Cookie, z first and then q, and reads them back in that same
 * order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class CookieParcelHelper {
    static void writeToParcel(Cookie instance, Parcel out, int flags){
        out.writeString(instance.zCookie);
        out.writeString(instance.qCookie);
    }

    static void readFromParcel(Cookie instance, Parcel in) {
        instance.zCookie = in.readString();
        instance.qCookie = in.readString();
    }
}
