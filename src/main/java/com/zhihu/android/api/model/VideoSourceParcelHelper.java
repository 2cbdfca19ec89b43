package com.zhihu.android.api.model;

import android.os.Parcel;

/**
 * Moves a VideoSource through a Parcel. Its nullable height and width each get a presence byte
 * before the int, and the url follows.
 */
class VideoSourceParcelHelper {
    static void writeToParcel(VideoSource object, Parcel parcel, int flags) {
        // height is written before width, and the reader relies on that order. Swapping only one
        // side would exchange the two dimensions.
        parcel.writeByte((byte)(object.height!=null?1:0));
        if(object.height!=null)
            parcel.writeInt(object.height);
        parcel.writeByte((byte)(object.width!=null?1:0));
        if(object.width!=null)
            parcel.writeInt(object.width);
        parcel.writeString(object.url);
    }

    static void readFromParcel(VideoSource object, Parcel parcel) {
        // For example, height = null and width = 720 arrive as 0, then 1 followed by 720. height
        // stays null and width becomes 720.
        if(parcel.readByte() == 1)
            object.height = parcel.readInt();
        else
            object.height = null;
        if(parcel.readByte() == 1)
            object.width = parcel.readInt();
        else
            object.width = null;
        object.url = parcel.readString();
    }
}
