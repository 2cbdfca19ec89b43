/*
 * Wraps a single show_maker_entrance flag read from JSON, with bean-style accessors, and writes it
 * to and reads it from Parcels through VideoExtraInfoParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VideoExtraInfo implements Parcelable {

    public VideoExtraInfo() {
    }

    @JsonProperty(value = "show_maker_entrance")
    boolean mShowMakerEntrance;

    public boolean isShowMakerEntrance() {
        return mShowMakerEntrance;
    }

    public void setShowMakerEntrance(boolean showMakerEntrance) {
        mShowMakerEntrance = showMakerEntrance;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        VideoExtraInfoParcelHelper.writeToParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR invokes this constructor, which relies on the helper reading back exactly what
     * writeToParcel wrote.
     */
    protected VideoExtraInfo(Parcel in) {
        VideoExtraInfoParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<VideoExtraInfo> CREATOR = new Creator<VideoExtraInfo>() {
        @Override
        public VideoExtraInfo createFromParcel(Parcel source) {
            return new VideoExtraInfo(source);
        }

        @Override
        public VideoExtraInfo[] newArray(int size) {
            return new VideoExtraInfo[size];
        }
    };

}
