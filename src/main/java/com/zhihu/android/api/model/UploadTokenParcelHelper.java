/*
 * Writes the four string fields of UploadVideosSession.UploadToken into a Parcel and restores them
 * in the same order. Both methods must keep accessTimestrap between accessKey and accessToken,
 * because the slots carry no names.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class UploadTokenParcelHelper {
    static void writeToParcel(UploadVideosSession.UploadToken object, Parcel parcel, int flags) {
        parcel.writeString(object.accessId);
        parcel.writeString(object.accessKey);
        parcel.writeString(object.accessTimestrap);
        parcel.writeString(object.accessToken);
    }

    static void readFromParcel(UploadVideosSession.UploadToken object, Parcel parcel) {
        object.accessId = parcel.readString();
        object.accessKey = parcel.readString();
        object.accessTimestrap = parcel.readString();
        object.accessToken = parcel.readString();
    }
}
