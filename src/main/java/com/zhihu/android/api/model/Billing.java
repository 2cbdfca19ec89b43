/*
 * Jackson-mapped, Parcelable record of one money transaction: trade number, type, direction,
 * amount, description, time, status, payment type, note, service fee and a payment type
 * description. It parcels by hand, and the Parcel constructor reads the eleven fields in exactly
 * the order writeToParcel writes them.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Billing implements Parcelable {

    @JsonProperty("trade_number")
    public String tradeNumber; //金钱交易单号

    @JsonProperty("history_type")
    public String historyType; //金钱交易类型

    @JsonProperty("trade_direction")
    public int tradeDirection; //金钱交易方向

    /**
     * Kept as a long; its unit is not fixed by this class.
     */
    @JsonProperty("trade_amount")
    public long amount; //交易金额

    @JsonProperty("trade_desc")
    public String description; //交易说明

    @JsonProperty("time")
    public long time; //交易时间

    @JsonProperty("trade_status")
    public String status; //交易状态

    @JsonProperty("pay_type")
    public int paymentType; //支付方式

    @JsonProperty("history_note")
    public String historyNote; //交易注释

    @JsonProperty("service_fee")
    public long fee; //服务手续费

    @JsonProperty("pay_type_desc")
    public String payTypeDesc;

    public Billing() {

    }

    /**
     * Public constructor; the read sequence is String, String, int, long, String, long, String,
     * int, String, long, String.
     */
    public Billing(Parcel source) {
        tradeNumber = source.readString();
        historyType = source.readString();
        tradeDirection = source.readInt();
        amount = source.readLong();
        description = source.readString();
        time = source.readLong();
        status = source.readString();
        paymentType = source.readInt();
        historyNote = source.readString();
        fee = source.readLong();
        payTypeDesc = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding, removing or reordering a write here needs the same change in Billing(Parcel), or
     * every later field is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeNumber);
        dest.writeString(historyType);
        dest.writeInt(tradeDirection);
        dest.writeLong(amount);
        dest.writeString(description);
        dest.writeLong(time);
        dest.writeString(status);
        dest.writeInt(paymentType);
        dest.writeString(historyNote);
        dest.writeLong(fee);
        dest.writeString(payTypeDesc);
    }

    public static final Creator<Billing> CREATOR = new Creator<Billing>() {
        @Override
        public Billing createFromParcel(Parcel source) {
            return new Billing(source);
        }

        @Override
        public Billing[] newArray(int size) {
            return new Billing[size];
        }
    };
}
