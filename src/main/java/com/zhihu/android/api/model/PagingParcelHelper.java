/*
 * Serializes Paging cursor data into a Parcel and restores it. A Parcel stores no field names, so
 * readFromParcel must mirror the write order exactly. The nullable totals count is guarded by a
 * presence byte.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class PagingParcelHelper {
    static void writeToParcel(Paging instance, Parcel parcel, int flags) {
        parcel.writeString(instance.mPrevious);
        parcel.writeString(instance.mNext);
        parcel.writeByte((byte) (instance.isEnd ? 1 : 0));
        parcel.writeString(instance.beforeId);
        parcel.writeString(instance.afterId);
        parcel.writeString(instance.limit);
        parcel.writeString(instance.sinceId);
        // The boxed totals needs its own marker so that null survives the trip. For null, only 0
        // is written; for 42, the byte 1 is written and then the long 42.
        parcel.writeByte((byte) (instance.totals != null ? 1 : 0));
        if (instance.totals != null) {
            parcel.writeLong(instance.totals);
        }
    }

    static void readFromParcel(Paging instance, Parcel parcel) {
        instance.mPrevious = parcel.readString();
        instance.mNext = parcel.readString();
        instance.isEnd = parcel.readByte() == 1;
        instance.beforeId = parcel.readString();
        instance.afterId = parcel.readString();
        instance.limit = parcel.readString();
        instance.sinceId = parcel.readString();
        // A marker of 0 skips the long entirely, so totals is set back to null instead of reading
        // a value that was never written.
        if (parcel.readByte() == 1) {
            instance.totals = parcel.readLong();
        } else {
            instance.totals = null;
        }
    }
}
