package com.zhihu.android.base.util;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Bundle serialisation.
 */
public class BundleUtils {

    /**
     * The bundle as parcel bytes, e.g. to measure a saved state's size.
     */
    public static byte[] toBytes(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
