/*
 * Holds four values bound from JSON, a service id, a buyable id and token, and whether category
 * coupons are allowed, and carries them through a Parcel as a long, two strings and a byte.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ZHWalletSettings implements Parcelable {
    public static final Creator<ZHWalletSettings> CREATOR = new Creator<ZHWalletSettings>() {
        @Override
        public ZHWalletSettings createFromParcel(Parcel source) {
            return new ZHWalletSettings(source);
        }

        @Override
        public ZHWalletSettings[] newArray(int size) {
            return new ZHWalletSettings[size];
        }
    };
    @JsonProperty("buyable_id")
    public String buyableId;
    @JsonProperty("buyable_token")
    public String buyableToken;
    @JsonProperty("category_coupon_allowed")
    public boolean categoryCouponAllowed;
    @JsonProperty("service_id")
    public long serviceId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.serviceId);
        dest.writeString(this.buyableId);
        dest.writeString(this.buyableToken);
        // The boolean goes in as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (this.categoryCouponAllowed ? 1 : 0));
    }

    public ZHWalletSettings() {
    }

    protected ZHWalletSettings(Parcel in) {
        // Reads follow the write order exactly: serviceId, buyableId, buyableToken, then the flag
        // byte.
        this.serviceId = in.readLong();
        this.buyableId = in.readString();
        this.buyableToken = in.readString();
        this.categoryCouponAllowed = in.readByte() != 0;
    }
}
