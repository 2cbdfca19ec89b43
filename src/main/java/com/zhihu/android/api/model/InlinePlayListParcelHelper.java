/*
 * Parcels the four video sources of an InlinePlayList (hd, ld, sd and local) as nested Parcelables
 * and restores them through the VideoSource class loader.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class InlinePlayListParcelHelper {
    static void writeToParcel(InlinePlayList instance, Parcel out, int flags){
        // writeParcelable accepts a null source, and readParcelable returns null for it, so an
        // absent quality survives the round trip in its own slot.
        out.writeParcelable(instance.hd, flags);
        out.writeParcelable(instance.ld, flags);
        out.writeParcelable(instance.sd, flags);
        out.writeParcelable(instance.local, flags);
    }

    static void readFromParcel(InlinePlayList instance, Parcel in) {
        instance.hd = in.readParcelable(com.zhihu.android.api.model.VideoSource.class.getClassLoader());
        instance.ld = in.readParcelable(com.zhihu.android.api.model.VideoSource.class.getClassLoader());
        instance.sd = in.readParcelable(com.zhihu.android.api.model.VideoSource.class.getClassLoader());
        instance.local = in.readParcelable(com.zhihu.android.api.model.VideoSource.class.getClassLoader());
    }
}
