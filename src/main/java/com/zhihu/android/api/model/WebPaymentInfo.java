/*
 * Bundles a WebOrder, the ZHWalletSettings from the zhwallet_settings key, a title and a subtitle
 * bound from JSON, and nests the two objects in its Parcel ahead of the two strings.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WebPaymentInfo implements Parcelable {
    public static final Creator<WebPaymentInfo> CREATOR = new Creator<WebPaymentInfo>() {
        @Override
        public WebPaymentInfo createFromParcel(Parcel source) {
            return new WebPaymentInfo(source);
        }

        @Override
        public WebPaymentInfo[] newArray(int size) {
            return new WebPaymentInfo[size];
        }
    };
    @JsonProperty
    public WebOrder order;
    @JsonProperty("zhwallet_settings")
    public ZHWalletSettings settings;
    @JsonProperty("subtitle")
    public String subTitle;
    @JsonProperty
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.order, flags);
        dest.writeParcelable(this.settings, flags);
        // Title is written before subTitle, the reverse of their declaration order; the Parcel
        // constructor reads them in this same order, and changing only one side would swap the two
        // strings.
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
    }

    public WebPaymentInfo() {
    }

    protected WebPaymentInfo(Parcel in) {
        this.order = (WebOrder) in.readParcelable(WebOrder.class.getClassLoader());
        this.settings = (ZHWalletSettings) in.readParcelable(ZHWalletSettings.class.getClassLoader());
        this.title = in.readString();
        this.subTitle = in.readString();
    }
}
