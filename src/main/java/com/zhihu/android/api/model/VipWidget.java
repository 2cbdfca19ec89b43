/*
 * Holds a widget id with default and night-mode URLs from JSON, and moves them across Parcels
 * through VipWidgetParcelHelper. VipInfo refers to one as its widget.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VipWidget implements Parcelable {
    /**
     * This is a primitive int, so a missing id yields 0.
     */
    @JsonProperty("id")
    public int id;

    @JsonProperty("url")
    public String url;

    @JsonProperty("night_mode_url")
    public String nightUrl;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        VipWidgetParcelHelper.writeToParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public VipWidget() {
    }

    /**
     * Called from CREATOR, it reads fields in the order the helper's write method stored them.
     */
    protected VipWidget(Parcel in) {
        VipWidgetParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<VipWidget> CREATOR = new Creator<VipWidget>() {
        @Override
        public VipWidget createFromParcel(Parcel source) {
            return new VipWidget(source);
        }

        @Override
        public VipWidget[] newArray(int size) {
            return new VipWidget[size];
        }
    };
}
