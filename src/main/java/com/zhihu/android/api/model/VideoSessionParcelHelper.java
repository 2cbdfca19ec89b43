package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Writes VideoSession's three strings into a Parcel and reads them back in the same order. A null
 * string survives as null.
 */
class VideoSessionParcelHelper {
    static void writeToParcel(VideoSession object, Parcel parcel, int flags) {
        parcel.writeString(object.videoId);
        parcel.writeString(object.sessionId);
        parcel.writeString(object.localVideoFilePath);
    }

    static void readFromParcel(VideoSession object, Parcel parcel) {
        object.videoId = parcel.readString();
        object.sessionId = parcel.readString();
        object.localVideoFilePath = parcel.readString();
    }
}
