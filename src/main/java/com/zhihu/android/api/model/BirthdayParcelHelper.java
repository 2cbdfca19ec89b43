/*
 * Parcels a Birthday whose year, month and day are boxed Integers that may each be null.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class BirthdayParcelHelper {
    static void writeToParcel(Birthday instance, Parcel out, int flags){
        // Each field gets a flag byte, 0 for null and 1 for present, and its int follows only when
        // present. A birthday with only month 5 and day 12 writes 0, 1, 5, 1, 12.
        out.writeByte((byte) (instance.year == null ? 0 : 1));
        if (instance.year != null) {
            out.writeInt(instance.year);
        }
        out.writeByte((byte) (instance.month == null ? 0 : 1));
        if (instance.month != null) {
            out.writeInt(instance.month);
        }
        out.writeByte((byte) (instance.day == null ? 0 : 1));
        if (instance.day != null) {
            out.writeInt(instance.day);
        }
    }

    static void readFromParcel(Birthday instance, Parcel in) {
        // Flags are read in the same year, month, day order, and a 0 flag restores null rather
        // than zero.
        boolean hasYear = (in.readByte() == 1);
        if (hasYear) {
            instance.year = in.readInt();
        } else {
            instance.year = null;
        }
        boolean hasMonth = (in.readByte() == 1);
        if (hasMonth) {
            instance.month = in.readInt();
        } else {
            instance.month = null;
        }
        boolean hasDay = (in.readByte() == 1);
        if (hasDay) {
            instance.day = in.readInt();
        } else {
            instance.day = null;
        }
    }
}
