/*
 * Carries a price and a promotion price with a start and end time, bound from JSON by Jackson.
 * Both the Parcel constructor and writeToParcel delegate to PromotionParcelHelper, so the read and
 * write order stay matched. Prices are ints and times are longs, and nothing here checks that
 * startTime precedes endTime or that isPromotion agrees with them.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("promotion")
public class Promotion implements Parcelable {

    @JsonProperty("is_promotion")
    public boolean isPromotion;

    @JsonProperty("promotion_price")
    public int promotionPrice;

    @JsonProperty("price")
    public int price;

    @JsonProperty("start_time")
    public long startTime;

    @JsonProperty("end_time")
    public long endTime;

    @JsonProperty("pay_type")
    public String payType;

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    public Promotion() {
    }

    protected Promotion(Parcel in) {
        PromotionParcelHelper.readFromParcel(this, in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PromotionParcelHelper.writeToParcel(this, dest, flags);
    }
}
