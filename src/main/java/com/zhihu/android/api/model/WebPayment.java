/*
 * Holds a payment method string with its WebPaymentParams and WebPaymentPrice, bound from JSON,
 * and writes the three to a Parcel in the same order the Parcel constructor reads them.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WebPayment implements Parcelable {
    public static final Creator<WebPayment> CREATOR = new Creator<WebPayment>() {
        @Override
        public WebPayment createFromParcel(Parcel source) {
            return new WebPayment(source);
        }

        @Override
        public WebPayment[] newArray(int size) {
            return new WebPayment[size];
        }
    };
    @JsonProperty
    public String method;
    @JsonProperty
    public WebPaymentParams params;
    @JsonProperty
    public WebPaymentPrice price;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.method);
        // Each nested object is written with its class name, so a null params or price comes back
        // as null, and the reader loads each class through that class's own loader.
        dest.writeParcelable(this.params, flags);
        dest.writeParcelable(this.price, flags);
    }

    public WebPayment() {
    }

    protected WebPayment(Parcel in) {
        this.method = in.readString();
        this.params = (WebPaymentParams) in.readParcelable(WebPaymentParams.class.getClassLoader());
        this.price = (WebPaymentPrice) in.readParcelable(WebPaymentPrice.class.getClassLoader());
    }
}
