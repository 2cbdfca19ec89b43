/*
 * Both helpers have empty bodies, so nothing of an ImageDecorSharable passes through the Parcel
 * here.
 */
package com.zhihu.android.library.sharecore.imagedecor;

import android.os.Parcel;

class ImageDecorSharableParcel {

    static void writeToParcel(ImageDecorSharable instance, Parcel dest, int flags) {
    }

    static void readFromParcel(ImageDecorSharable instance, Parcel in) {
    }
}
