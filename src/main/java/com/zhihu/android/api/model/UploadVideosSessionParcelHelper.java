package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Serialises an UploadVideosSession into a Parcel and back. Its files array, token, id string and
 * previous session are written in that order and read in that order.
 */
class UploadVideosSessionParcelHelper {
    static void writeToParcel(UploadVideosSession object, Parcel parcel, int flags) {
        // The array is written with its length followed by each element. The reader rebuilds it
        // with the UploadFile class loader.
        parcel.writeParcelableArray(object.uploadFiles, flags);
        parcel.writeParcelable(object.uploadToken, flags);
        parcel.writeString(object.uploadId);
        parcel.writeParcelable(object.oldSession, flags);
    }

    static void readFromParcel(UploadVideosSession object, Parcel parcel) {
        // readParcelableArray returns a Parcelable[], and casting that straight to UploadFile[]
        // would throw ClassCastException.
        Parcelable[] uploadFiles = parcel.readParcelableArray(UploadVideosSession.UploadFile.class.getClassLoader());
        if(uploadFiles!=null) {
            // Arrays.copyOf with the target array class builds a real UploadFile[] of the same
            // length. It throws ArrayStoreException if any element is not an UploadFile.
            object.uploadFiles = Arrays.copyOf(uploadFiles, uploadFiles.length, UploadVideosSession.UploadFile[].class);
        } else {
            // A null array that was written comes back as null here.
            object.uploadFiles = null;
        }
        object.uploadToken = parcel.readParcelable(UploadVideosSession.UploadToken.class.getClassLoader());
        object.uploadId = parcel.readString();
        object.oldSession = parcel.readParcelable(VideoSession.class.getClassLoader());
    }
}
