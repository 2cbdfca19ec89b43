package com.zhihu.android.base.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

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

    /**
     * The object written to parcel bytes, to be stored and read back with unmarshall.
     */
    public static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /**
     * A parcel over the bytes marshall made, positioned at their start.
     */
    public static Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Whether Parcel.writeValue can write the value, as a Parcelable or a Serializable.
     */
    public static boolean canWriteToParcel(Object value) {
        return value instanceof Parcelable || value instanceof Serializable;
    }
}
