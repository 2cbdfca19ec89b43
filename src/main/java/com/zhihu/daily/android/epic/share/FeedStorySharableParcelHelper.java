package com.zhihu.daily.android.epic.share;

import android.os.Parcel;

/**
 * FeedStorySharable holds no fields of its own: its story (the entity) and data type are written
 * and read by AbsSharable, so nothing more goes into the parcel.
 */
class FeedStorySharableParcelHelper {
    static void writeToParcel(FeedStorySharable instance, Parcel dest, int flags) {
    }

    static void readFromParcel(FeedStorySharable instance, Parcel in) {
    }
}
