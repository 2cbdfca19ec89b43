/*
 * Both helpers have empty bodies, so they write nothing to the Parcel and read nothing from it.
 */
package com.zhihu.android.library.sharecore.imagedecor;

import android.os.Parcel;

class DefaultImageDecorSharableParcel {

    static void writeToParcel(DefaultImageDecorSharableImpl instance, Parcel dest, int flags) {
    }

    static void readFromParcel(DefaultImageDecorSharableImpl instance, Parcel in) {
    }
}
