/*
 * Moves an OrganizationDetail through a Parcel as three strings followed by a verified byte.
 * readFromParcel takes them back in the identical order, and a byte of 1 becomes true.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class OrganizationDetailParcelHelper {
    static void writeToParcel(OrganizationDetail instance, Parcel out, int flags) {
        out.writeString(instance.organizationName);
        out.writeString(instance.industry);
        out.writeString(instance.homePageUrl);
        out.writeByte((byte) (instance.isVerified ? 1 : 0));
    }

    static void readFromParcel(OrganizationDetail instance, Parcel in) {
        instance.organizationName = in.readString();
        instance.industry = in.readString();
        instance.homePageUrl = in.readString();
        instance.isVerified = in.readByte() == 1;
    }
}
