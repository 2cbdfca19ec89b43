/*
 * Parcels a CoverInfo's thumbnail string plus its width and height ints in a fixed order; swapping
 * the int reads would silently exchange the dimensions.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class CoverInfoParcelHelper {
    static void writeToParcel(CoverInfo instance, Parcel out, int flags){
        out.writeString(instance.thumbnail);
        out.writeInt(instance.width);
        out.writeInt(instance.height);
    }

    static void readFromParcel(CoverInfo instance, Parcel in) {
        instance.thumbnail = in.readString();
        instance.width = in.readInt();
        instance.height = in.readInt();
    }
}
