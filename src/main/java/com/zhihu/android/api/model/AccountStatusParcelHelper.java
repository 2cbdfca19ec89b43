/*
 * Copies the five AccountStatus fields into a Parcel and back in one fixed order: client_name, the
 * two timestamps as longs, name, then reason.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class AccountStatusParcelHelper {
    static void writeFields(AccountStatus instance, Parcel dest, int flags) {
        dest.writeString(instance.client_name);
        dest.writeLong(instance.created_at);
        dest.writeLong(instance.expired_at);
        dest.writeString(instance.name);
        dest.writeString(instance.reason);
    }

    /**
     * Fills an existing instance; swapping any two reads would put later values into the wrong
     * fields.
     */
    static void readFields(AccountStatus instance, Parcel in) {
        instance.client_name = in.readString();
        instance.created_at = in.readLong();
        instance.expired_at = in.readLong();
        instance.name = in.readString();
        instance.reason = in.readString();
    }
}
