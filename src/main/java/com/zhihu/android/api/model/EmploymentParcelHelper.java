/*
 * Parcels an Employment's company and job as nested Parcelables. On read both are resolved through
 * the SimpleTopic class loader, and the order must stay company then job.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class EmploymentParcelHelper {
    static void writeToParcel(Employment instance, Parcel out, int flags){
        out.writeParcelable(instance.company, flags);
        out.writeParcelable(instance.job, flags);
    }

    static void readFromParcel(Employment instance, Parcel in) {
        instance.company = in.readParcelable(com.zhihu.android.api.model.SimpleTopic.class.getClassLoader());
        instance.job = in.readParcelable(com.zhihu.android.api.model.SimpleTopic.class.getClassLoader());
    }
}
