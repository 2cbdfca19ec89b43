/*
 * Parcels the single source string of a CommentExtraInfo; a null string comes back as null.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class CommentExtraInfoParcelHelper {
    static void writeToParcel(CommentExtraInfo instance, Parcel out, int flags){
        out.writeString(instance.source);
    }

    static void readFromParcel(CommentExtraInfo instance, Parcel in) {
        instance.source = in.readString();
    }
}
