/*
 * Parcels the type and member tag strings of an EducationMemberTag; the reader takes them back in
 * the written order, type first.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class EducationMemberTagParcelHelper {
    static void writeToParcel(EducationMemberTag instance, Parcel out, int flags){
        out.writeString(instance.type);
        out.writeString(instance.memberTag);
    }

    static void readFromParcel(EducationMemberTag instance, Parcel in) {
        instance.type = in.readString();
        instance.memberTag = in.readString();
    }
}
