/*
 * Parcels the four int counters of a MarketPeopleStatistics.Remix, hostedAlbumCount through
 * albumNewTrackCount. They are read in the same order, because a shuffled read would misassign
 * counts without any error.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class MarketPeopleStatisticsRemixParcelHelper {
    static void writeToParcel(MarketPeopleStatistics.Remix instance, Parcel out, int flags){
        out.writeInt(instance.hostedAlbumCount);
        out.writeInt(instance.participatedAlbumCount);
        out.writeInt(instance.interestedAlbumCount);
        out.writeInt(instance.albumNewTrackCount);
    }

    static void readFromParcel(MarketPeopleStatistics.Remix instance, Parcel in) {
        instance.hostedAlbumCount = in.readInt();
        instance.participatedAlbumCount = in.readInt();
        instance.interestedAlbumCount = in.readInt();
        instance.albumNewTrackCount = in.readInt();
    }
}
