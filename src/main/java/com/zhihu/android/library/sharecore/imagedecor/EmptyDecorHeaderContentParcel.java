/*
 * Writes and reads the one uri string of an EmptyDecorHeaderContent to and from a Parcel, in
 * matching order.
 */
package com.zhihu.android.library.sharecore.imagedecor;

import android.os.Parcel;

class EmptyDecorHeaderContentParcel {

    static void writeToParcel(EmptyDecorHeaderContent instance, Parcel dest, int flags) {
        dest.writeString(instance.uri);
    }

    static void readFromParcel(EmptyDecorHeaderContent instance, Parcel in) {
        instance.uri = in.readString();
    }
}
