/*
 * Holds a pair of icon URLs, a default one and a night-mode one, read from JSON and copied through
 * Parcels by VipIconParcelHelper. VipInfo and VipInfoEntrance both embed it.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VipIcon implements Parcelable {
    @JsonProperty("url")
    public String url;

    /**
     * Bound from night_mode_url, and null if the JSON omits that key.
     */
    @JsonProperty("night_mode_url")
    public String nightUrl;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        VipIconParcelHelper.writeToParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public VipIcon() {
    }

    /**
     * CREATOR uses this constructor to rebuild an icon from a Parcel.
     */
    protected VipIcon(Parcel in) {
        VipIconParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<VipIcon> CREATOR = new Creator<VipIcon>() {
        @Override
        public VipIcon createFromParcel(Parcel source) {
            return new VipIcon(source);
        }

        @Override
        public VipIcon[] newArray(int size) {
            return new VipIcon[size];
        }
    };
}
