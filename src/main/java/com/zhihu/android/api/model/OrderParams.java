/*
 * Carries an order's fields parsed from JSON, including a signature, nonce and prepay id, and
 * parcels them itself instead of through a helper. writeToParcel and the Parcel constructor walk
 * nine fields in one fixed order (eight strings, then one int), and that order is the only
 * agreement between the two.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrderParams implements Parcelable {

    @JsonProperty("package")
    public String packageName;

    @JsonProperty("timestamp")
    public String timestamp;

    @JsonProperty("sign")
    public String sign;

    @JsonProperty("partnerid")
    public String partnerId;

    @JsonProperty("appid")
    public String appId;

    @JsonProperty("prepayid")
    public String prepayId;

    @JsonProperty("noncestr")
    public String noncestr;

    @JsonProperty("trade_number")
    public String tradeNumber;

    @JsonProperty("service_id")
    public int serviceId;


    public static final Creator<OrderParams> CREATOR = new Creator<OrderParams>() {
        @Override
        public OrderParams createFromParcel(Parcel source) {
            return new OrderParams(source);
        }

        @Override
        public OrderParams[] newArray(int size) {
            return new OrderParams[size];
        }
    };

    public OrderParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so unset strings survive the
        // round trip.
        dest.writeString(this.packageName);
        dest.writeString(this.timestamp);
        dest.writeString(this.sign);
        dest.writeString(this.partnerId);
        dest.writeString(this.appId);
        dest.writeString(this.prepayId);
        dest.writeString(this.noncestr);
        dest.writeString(this.tradeNumber);
        // The int goes last. Adding a field means inserting it at the same position here and in
        // the constructor; otherwise every later read shifts.
        dest.writeInt(this.serviceId);
    }

    protected OrderParams(Parcel in) {
        // Mirrors the write order exactly. For example, if timestamp and sign were swapped in only
        // one place, each would come back holding the other's value.
        this.packageName = in.readString();
        this.timestamp = in.readString();
        this.sign = in.readString();
        this.partnerId = in.readString();
        this.appId = in.readString();
        this.prepayId = in.readString();
        this.noncestr = in.readString();
        this.tradeNumber = in.readString();
        this.serviceId = in.readInt();
    }
}
