/*
 * Carries one show_maker_entrance boolean from JSON behind a getter and setter, and copies it to
 * and from Parcels via VideoMiscInfoParcelHelper. Its shape matches VideoExtraInfo field for
 * field.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VideoMiscInfo implements Parcelable {

    public VideoMiscInfo() {
    }

    /**
     * Defaults to false when the JSON key is missing, because it is a primitive boolean.
     */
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
        VideoMiscInfoParcelHelper.writeToParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors or other special objects.
        return 0;
    }

    protected VideoMiscInfo(Parcel in) {
        VideoMiscInfoParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<VideoMiscInfo> CREATOR = new Creator<VideoMiscInfo>() {
        @Override
        public VideoMiscInfo createFromParcel(Parcel source) {
            return new VideoMiscInfo(source);
        }

        @Override
        public VideoMiscInfo[] newArray(int size) {
            return new VideoMiscInfo[size];
        }
    };

}
