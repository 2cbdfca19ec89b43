/*
 * Coupon page extending ZHObjectList<Object>, adding a title and available/unavailable counts.
 */
package com.zhihu.android.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CouponList extends ZHObjectList<Object> {
    @JsonProperty("count")
    public CouponCount count;

    @JsonProperty("title")
    public String title;

    public class CouponCount {
        @JsonProperty("available")
        public int available;

        @JsonProperty("unavailable")
        public int unavailable;
    }

    /**
     * False when count is absent; for example, unavailable 2 gives true and 0 gives false.
     */
    public boolean hasInvalidCoupon() {
        return count != null && count.unavailable > 0;
    }
}
