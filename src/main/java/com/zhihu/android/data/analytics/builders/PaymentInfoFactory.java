/*
 * Builds a PaymentInfo from an order id, an amount, payment and currency types and optional
 * coupons.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.CouponInfo;
import com.zhihu.za.proto.CurrencyType;
import com.zhihu.za.proto.PayType;
import com.zhihu.za.proto.PaymentInfo;

import java.util.List;

public class PaymentInfoFactory extends ProtoBuilder<PaymentInfo.Builder> {

    @Override
    public Class getBuilderClass() {
        return PaymentInfo.Builder.class;
    }

    public PaymentInfo buildPaymentInfo(String id, double money, PaymentInfo.Type type, List<CouponInfo> coupon, PayType.Type payType, CurrencyType.Type currencyType) {
        try {
            final PaymentInfo.Builder builder = createBuilder();

            builder.id(id).type(type).pay_type(payType).currency_type(currencyType);

            // A negative amount leaves money unset, so -1.0 means no amount while 0.0 is written.
            if (money >= 0) {
                builder.money(money);
            }

            // Coupons are set only for a non-null, non-empty list; otherwise the builder default
            // stays.
            if (coupon != null && coupon.size() > 0) {
                builder.coupon(coupon);
            }

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

}
