/*
 * Holds a skuId, a count, a maximum count and a type string bound from JSON, and hands both
 * directions of its Parcel transfer to WebCashierInfoParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WebCashierInfo implements Parcelable {
    public static final Creator<WebCashierInfo> CREATOR = new Creator<WebCashierInfo>() {
        @Override
        public WebCashierInfo createFromParcel(Parcel source) {
            return new WebCashierInfo(source);
        }

        @Override
        public WebCashierInfo[] newArray(int size) {
            return new WebCashierInfo[size];
        }
    };
    public static final String TYPE_BUY = "buy";
    public static final String TYPE_GIFT = "gift";
    @JsonProperty("count")
    public int count = 1;
    @JsonProperty("maxCount")
    public int maxCount = 999;
    @JsonProperty("skuId")
    public String skuId;
    @JsonProperty("type")
    public String type = "buy";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        WebCashierInfoParcelHelper.writeToParcel(this, dest, flags);
    }

    public WebCashierInfo() {
    }

    protected WebCashierInfo(Parcel in) {
        WebCashierInfoParcelHelper.readFromParcel(this, in);
    }
}
