/*
 * Parcels a MarketPeopleStatistics by writing its entry, live and remix parts as nested
 * Parcelables. Each part is read back with the class loader of its own nested type.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class MarketPeopleStatisticsParcelHelper {
    static void writeToParcel(MarketPeopleStatistics instance, Parcel out, int flags){
        // The three parts must be read in entry, live, remix order, and a null part is written and
        // read back as null.
        out.writeParcelable(instance.entry, flags);
        out.writeParcelable(instance.live, flags);
        out.writeParcelable(instance.remix, flags);
    }

    static void readFromParcel(MarketPeopleStatistics instance, Parcel in) {
        instance.entry = in.readParcelable(com.zhihu.android.api.model.MarketPeopleStatistics.Entry.class.getClassLoader());
        instance.live = in.readParcelable(com.zhihu.android.api.model.MarketPeopleStatistics.Live.class.getClassLoader());
        instance.remix = in.readParcelable(com.zhihu.android.api.model.MarketPeopleStatistics.Remix.class.getClassLoader());
    }
}
