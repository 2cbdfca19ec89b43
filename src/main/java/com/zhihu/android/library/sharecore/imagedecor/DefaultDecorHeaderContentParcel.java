/*
 * Writes and reads the one uri string of a DefaultDecorHeaderContent to and from a Parcel, in
 * matching order.
 */
package com.zhihu.android.library.sharecore.imagedecor;

import android.os.Parcel;

class DefaultDecorHeaderContentParcel {

    static void writeToParcel(DefaultDecorHeaderContent instance, Parcel dest, int flags) {
        dest.writeString(instance.uri);
    }

    static void readFromParcel(DefaultDecorHeaderContent instance, Parcel in) {
        instance.uri = in.readString();
    }
}
