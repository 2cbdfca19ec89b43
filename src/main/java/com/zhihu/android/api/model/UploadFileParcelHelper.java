/*
 * Writes the four string fields of UploadVideosSession.UploadFile into a Parcel and reads them
 * back in the same order. Since all slots are strings, swapping two fields would not fail; it
 * would mix up their values.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class UploadFileParcelHelper {
    static void writeToParcel(UploadVideosSession.UploadFile object, Parcel parcel, int flags) {
        parcel.writeString(object.objectKey);
        parcel.writeString(object.videoId);
        parcel.writeString(object.filePath);
        parcel.writeString(object.videoSource);
    }

    /**
     * Overwrites the fields of the given instance in the order they were written.
     */
    static void readFromParcel(UploadVideosSession.UploadFile object, Parcel parcel) {
        object.objectKey = parcel.readString();
        object.videoId = parcel.readString();
        object.filePath = parcel.readString();
        object.videoSource = parcel.readString();
    }
}
