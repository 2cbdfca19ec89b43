/*
 * Lists which payment channels are accepted and holds a balance. Each isSupport…Payment check
 * looks up one fixed channel string in supportPayments.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PaymentMethods implements Parcelable {

    @JsonProperty("support_payments")
    public List<String> supportPayments;

    @JsonProperty("balance")
    public long balance;

    /**
     * Each check calls contains on supportPayments directly, so the list must already be set, by
     * Jackson or by the Parcel constructor, before any check is called.
     */
    public boolean isSupportWechatPayment() {
        return supportPayments.contains("wechat");
    }

    public boolean isSupportWalletPayment() {
        return supportPayments.contains("balance");
    }

    public boolean isSupportAlipayPayment() {
        return supportPayments.contains("alipay");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list before the balance. The Parcel constructor reads in that same order, so
        // both sides must change together.
        dest.writeStringList(this.supportPayments);
        dest.writeLong(this.balance);
    }

    public PaymentMethods() {
    }

    protected PaymentMethods(Parcel in) {
        this.supportPayments = in.createStringArrayList();
        this.balance = in.readLong();
    }

    public static final Creator<PaymentMethods> CREATOR = new Creator<PaymentMethods>() {
        @Override
        public PaymentMethods createFromParcel(Parcel source) {
            return new PaymentMethods(source);
        }

        @Override
        public PaymentMethods[] newArray(int size) {
            return new PaymentMethods[size];
        }
    };
}
