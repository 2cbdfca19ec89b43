/*
 * Parcels the four boolean flags of a MarketPeopleStatistics.Entry as single bytes, 1 for true and
 * 0 for false. The reader treats only a byte of 1 as true and keeps the order live, infinity,
 * ebook, album.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class MarketPeopleStatisticsEntryParcelHelper {
    static void writeToParcel(MarketPeopleStatistics.Entry instance, Parcel out, int flags){
        out.writeByte((byte) (instance.live ? 1 : 0));
        out.writeByte((byte) (instance.infinity ? 1 : 0));
        out.writeByte((byte) (instance.ebook ? 1 : 0));
        out.writeByte((byte) (instance.album ? 1 : 0));
    }

    static void readFromParcel(MarketPeopleStatistics.Entry instance, Parcel in) {
        instance.live = (in.readByte() == 1);
        instance.infinity = (in.readByte() == 1);
        instance.ebook = (in.readByte() == 1);
        instance.album = (in.readByte() == 1);
    }
}
