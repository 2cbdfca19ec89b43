/*
 * Binds the block that VipInfo.entrance refers to: an icon, titles, identity, expiry text, button
 * text and a jump URL from JSON. It is copied through Parcels with VipInfoEntranceParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class VipInfoEntrance implements Parcelable {
    @JsonProperty("icon")
    public VipIcon icon;

    @JsonProperty("title")
    public String title;

    @JsonProperty("identity")
    public String identity;

    /**
     * sub_title is a single string, while sub_title_new maps to a list, and since the two are read
     * independently either one may be null.
     */
    @JsonProperty("sub_title")
    public String subTitle;

    @JsonProperty("sub_title_new")
    public List<String> subTitles;

    @JsonProperty("expires_day")
    public String expiresDay;

    @JsonProperty("button_text")
    public String buttonText;

    @JsonProperty("jump_url")
    public String jumpUrl;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        VipInfoEntranceParcelHelper.writeToParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates an instance with the implicit no-argument constructor, then lets the helper populate
     * it from the Parcel.
     */
    public static final Creator<VipInfoEntrance> CREATOR = new Creator<VipInfoEntrance>() {
        @Override
        public VipInfoEntrance createFromParcel(Parcel source) {
            VipInfoEntrance model = new VipInfoEntrance();
            VipInfoEntranceParcelHelper.readFromParcel(model, source);
            return model;
        }

        @Override
        public VipInfoEntrance[] newArray(int size) {
            return new VipInfoEntrance[size];
        }
    };
}
