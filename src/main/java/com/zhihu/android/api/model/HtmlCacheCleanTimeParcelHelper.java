/*
 * Parcels the single long clean-time value of an HtmlCacheCleanTime and reads it back unchanged.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class HtmlCacheCleanTimeParcelHelper {
    static void writeToParcel(HtmlCacheCleanTime instance, Parcel out, int flags){
        out.writeLong(instance.htmlCleanTime);
    }

    static void readFromParcel(HtmlCacheCleanTime instance, Parcel in) {
        instance.htmlCleanTime = in.readLong();
    }
}
