/*
 * Parcels the four int counters of a MarketPeopleStatistics.Live, from hostedLiveCount to
 * canOpenAuditionLiveCount, and reads them back in that order. Since all are ints, a reordering
 * would misassign counts rather than fail.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class MarketPeopleStatisticsLiveParcelHelper {
    static void writeToParcel(MarketPeopleStatistics.Live instance, Parcel out, int flags){
        out.writeInt(instance.hostedLiveCount);
        out.writeInt(instance.participatedLiveCount);
        out.writeInt(instance.noFeedbackLiveCount);
        out.writeInt(instance.canOpenAuditionLiveCount);
    }

    static void readFromParcel(MarketPeopleStatistics.Live instance, Parcel in) {
        instance.hostedLiveCount = in.readInt();
        instance.participatedLiveCount = in.readInt();
        instance.noFeedbackLiveCount = in.readInt();
        instance.canOpenAuditionLiveCount = in.readInt();
    }
}
