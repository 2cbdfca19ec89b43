package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Moves a VoteDownFeedbackConfig through a Parcel as an int followed by two strings, and reads
 * them back in the same order.
 */
class VoteDownFeedbackConfigParcelHelper {
    static void writeToParcel(VoteDownFeedbackConfig object, Parcel parcel, int flags) {
        parcel.writeInt(object.sort);
        parcel.writeString(object.name);
        parcel.writeString(object.reason_id);
    }

    static void readFromParcel(VoteDownFeedbackConfig object, Parcel parcel) {
        object.sort = parcel.readInt();
        object.name = parcel.readString();
        object.reason_id = parcel.readString();
    }
}
