/*
 * Writes and reads a DefaultFooterContent's uri and description strings to and from a Parcel.
 */
package com.zhihu.android.library.sharecore.imagedecor;

import android.os.Parcel;

class DefaultFooterContentParcel {

    static void writeToParcel(DefaultFooterContent instance, Parcel dest, int flags) {
        dest.writeString(instance.uri);
        dest.writeString(instance.description);
    }

    static void readFromParcel(DefaultFooterContent instance, Parcel in) {
        // The reads follow the write order, uri then description; swapping them would exchange the
        // two values.
        instance.uri = in.readString();
        instance.description = in.readString();
    }
}
