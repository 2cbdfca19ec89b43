package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Serialises VideoUploadingStatus into a Parcel as three strings, a long, a one-byte boolean and a
 * long, and reads them back in that order.
 */
class VideoUploadingStatusParcelHelper {
    static void writeToParcel(VideoUploadingStatus object, Parcel parcel, int flags) {
        parcel.writeString(object.id);
        parcel.writeString(object.convertingStatus);
        parcel.writeString(object.uploadingStatus);
        parcel.writeLong(object.offset);
        // The one-byte flag sits between the two longs. Moving it on one side only would misalign
        // offset or total.
        parcel.writeByte((byte)(object.isCompleted?1:0));
        parcel.writeLong(object.total);
    }

    static void readFromParcel(VideoUploadingStatus object, Parcel parcel) {
        object.id = parcel.readString();
        object.convertingStatus = parcel.readString();
        object.uploadingStatus = parcel.readString();
        object.offset = parcel.readLong();
        // true only for byte 1.
        object.isCompleted = parcel.readByte() == 1;
        object.total = parcel.readLong();
    }
}
