/*
 * Round-trips an UploadVideosSession.UploasStatus through a Parcel. Its two strings come first,
 * then the completion flag as one byte.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class UploadStatusParcelHelper {
    static void writeToParcel(UploadVideosSession.UploasStatus object, Parcel parcel, int flags) {
        parcel.writeString(object.converStatus);
        parcel.writeString(object.id);
        parcel.writeByte((byte)(object.isCompleted?1:0));
    }

    static void readFromParcel(UploadVideosSession.UploasStatus object, Parcel parcel) {
        object.converStatus = parcel.readString();
        object.id = parcel.readString();
        // Only a stored byte of 1 gives true; 0 or any other value gives false.
        object.isCompleted = parcel.readByte() == 1;
    }
}
