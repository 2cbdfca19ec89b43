/*
 * Holds an order id and its list of WebPayment entries bound from JSON, and sends both through a
 * Parcel: the id first, then the payments as a typed list rebuilt with WebPayment.CREATOR.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class WebOrder implements Parcelable {
    public static final Creator<WebOrder> CREATOR = new Creator<WebOrder>() {
        @Override
        public WebOrder createFromParcel(Parcel source) {
            return new WebOrder(source);
        }

        @Override
        public WebOrder[] newArray(int size) {
            return new WebOrder[size];
        }
    };
    @JsonProperty
    public String id;
    @JsonProperty
    public List<WebPayment> payments;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // A null list is written as a -1 length, so createTypedArrayList gives back null rather
        // than an empty list.
        dest.writeTypedList(this.payments);
    }

    public WebOrder() {
    }

    protected WebOrder(Parcel in) {
        this.id = in.readString();
        this.payments = in.createTypedArrayList(WebPayment.CREATOR);
    }
}
