/*
 * Holds a payment either as a ready PaymentInfo or as its separate parts. All fields are
 * package-private and have no setters here, so they can only be filled from within this package.
 * Any that are never set keep the Java defaults: null, 0 or 0.0.
 */
package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.CouponInfo;
import com.zhihu.za.proto.CurrencyType;
import com.zhihu.za.proto.PayType;
import com.zhihu.za.proto.PaymentInfo;
import java.util.List;

/**
 * A ready PaymentInfo, or the parts AnalyticsTracker.buildPaymentInfo takes, in its order. Read by ZaLogEntryFactory under type code 4.
 */
public class PaymentExtra extends ExtraItem {
    /**
     * Null unless set. The six fields after it are declared in the order buildPaymentInfo takes
     * its arguments, so a new part belongs where its parameter sits.
     */
    PaymentInfo paymentInfo;
    String productId;
    double skuId;
    PaymentInfo.Type price;
    List<CouponInfo> currency;
    PayType.Type paymentMethod;
    CurrencyType.Type orderId;

    @Override
    public int getType() {
        return 4;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public String getProductId() {
        return productId;
    }

    public double getSkuId() {
        return skuId;
    }

    public PaymentInfo.Type getPrice() {
        return price;
    }

    public List<CouponInfo> getCurrency() {
        return currency;
    }

    public PayType.Type getPaymentMethod() {
        return paymentMethod;
    }

    public CurrencyType.Type getOrderId() {
        return orderId;
    }
}
