/*
 * Gathers a VIP flag, an icon, a rename-day count, an entrance and a widget from JSON, and copies
 * them through Parcels with VipInfoParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VipInfo implements Parcelable {
    @JsonProperty("is_vip")
    public boolean isVip;

    @JsonProperty("vip_icon")
    public VipIcon vipIcon;

    @JsonProperty("rename_days")
    public int renameDays;

    @JsonProperty("entrance")
    public VipInfoEntrance entrance;

    @JsonProperty(value = "widget")
    public VipWidget widget;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        VipInfoParcelHelper.writeToParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * With no constructor declared, Java supplies a public no-argument one. createFromParcel
     * builds an empty instance with it and lets the helper fill it, rather than using a Parcel
     * constructor.
     */
    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel source) {
            VipInfo model = new VipInfo();
            VipInfoParcelHelper.readFromParcel(model, source);
            return model;
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };
}
