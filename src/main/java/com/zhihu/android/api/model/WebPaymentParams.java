/*
 * Holds a numeric service id and a trade number string bound from the service_id and trade_number
 * keys, and writes them to a Parcel as a long followed by a string.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WebPaymentParams implements Parcelable {
    public static final Creator<WebPaymentParams> CREATOR = new Creator<WebPaymentParams>() {
        @Override
        public WebPaymentParams createFromParcel(Parcel source) {
            return new WebPaymentParams(source);
        }

        @Override
        public WebPaymentParams[] newArray(int size) {
            return new WebPaymentParams[size];
        }
    };
    @JsonProperty("service_id")
    public long serviceId;
    @JsonProperty("trade_number")
    public String tradNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.serviceId);
        dest.writeString(this.tradNumber);
    }

    public WebPaymentParams() {
    }

    protected WebPaymentParams(Parcel in) {
        // Reads must follow the write order, long then string; reading the string first would
        // misread the long's bytes.
        this.serviceId = in.readLong();
        this.tradNumber = in.readString();
    }
}
