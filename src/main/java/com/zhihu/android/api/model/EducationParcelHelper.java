/*
 * Parcels an Education in a fixed order. School and major go first as nested Parcelables, loaded
 * back through the SimpleTopic class loader. The entrance year, graduation year and diploma
 * strings follow in the same sequence on both sides.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class EducationParcelHelper {
    static void writeToParcel(Education instance, Parcel out, int flags){
        out.writeParcelable(instance.school, flags);
        out.writeParcelable(instance.major, flags);
        out.writeString(instance.entrance_year);
        out.writeString(instance.graduation_year);
        out.writeString(instance.diploma);
    }

    static void readFromParcel(Education instance, Parcel in) {
        instance.school = in.readParcelable(com.zhihu.android.api.model.SimpleTopic.class.getClassLoader());
        instance.major = in.readParcelable(com.zhihu.android.api.model.SimpleTopic.class.getClassLoader());
        instance.entrance_year = in.readString();
        instance.graduation_year = in.readString();
        instance.diploma = in.readString();
    }
}
