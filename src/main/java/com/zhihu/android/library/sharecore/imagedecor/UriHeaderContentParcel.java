/*
 * Reads one string from the Parcel into a UriHeaderContent's uri field.
 */
package com.zhihu.android.library.sharecore.imagedecor;

import android.os.Parcel;

class UriHeaderContentParcel {

    static void readFromParcel(final UriHeaderContent instance, Parcel in) {
        instance.uri = in.readString();
    }
}
