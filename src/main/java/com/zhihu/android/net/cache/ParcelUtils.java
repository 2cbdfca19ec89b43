package com.zhihu.android.net.cache;

import android.os.Parcel;

/**
 * Parcel helpers of the cache.
 */
class ParcelUtils {

    /**
     * A Parcel holding the bytes, positioned at their start. The caller reads it; it is not
     * recycled here.
     */
    static Parcel fromBytes(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }
}
