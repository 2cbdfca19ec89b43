/*
 * Writes an UpdateWebViewConfig's strings and two string lists to a Parcel and reads them back in
 * the same order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class UpdateWebViewConfigParcelHelper {
    static void writeToParcel(UpdateWebViewConfig object, Parcel parcel, int flags) {
        parcel.writeString(object.downloadUrl);
        // writeStringList records the size before the elements, and records a null list as a null
        // marker.
        parcel.writeStringList(object.versionList);
        parcel.writeStringList(object.modelList);
        parcel.writeString(object.title);
        parcel.writeString(object.description);
    }

    static void readFromParcel(UpdateWebViewConfig object, Parcel parcel) {
        object.downloadUrl = parcel.readString();
        // createStringArrayList builds a new list from the stored elements, and returns null when
        // a null list was written.
        object.versionList = parcel.createStringArrayList();
        object.modelList = parcel.createStringArrayList();
        object.title = parcel.readString();
        object.description = parcel.readString();
    }
}
