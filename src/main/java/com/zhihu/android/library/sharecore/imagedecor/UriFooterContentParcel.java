/*
 * Writes and reads the one uri string of a UriFooterContent to and from a Parcel.
 */
package com.zhihu.android.library.sharecore.imagedecor;

import android.os.Parcel;

class UriFooterContentParcel {

    static void writeToParcel(UriFooterContent instance, Parcel dest, int flags) {
        dest.writeString(instance.uri);
    }

    static void readFromParcel(UriFooterContent instance, Parcel in) {
        instance.uri = in.readString();
    }
}
