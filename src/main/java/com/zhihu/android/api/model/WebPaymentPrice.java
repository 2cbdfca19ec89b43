/*
 * Holds a price as a long amount plus a unit string, bound from JSON keys of the same names, and
 * sends it through a Parcel unit first, then amount.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WebPaymentPrice implements Parcelable {
    public static final Creator<WebPaymentPrice> CREATOR = new Creator<WebPaymentPrice>() {
        @Override
        public WebPaymentPrice createFromParcel(Parcel source) {
            return new WebPaymentPrice(source);
        }

        @Override
        public WebPaymentPrice[] newArray(int size) {
            return new WebPaymentPrice[size];
        }
    };
    @JsonProperty
    public long amount;
    @JsonProperty
    public String unit;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unit);
        dest.writeLong(this.amount);
    }

    public WebPaymentPrice() {
    }

    protected WebPaymentPrice(Parcel in) {
        // Mirrors writeToParcel, which puts unit before amount even though amount is declared
        // first; both sides must change together.
        this.unit = in.readString();
        this.amount = in.readLong();
    }
}
