/*
 * Route interceptor that passes targets without a Condition annotation and checks annotated ones
 * against analytics values, returning false to block the route.
 */
package com.zhihu.android.app.router.filter;

import com.zhihu.android.app.router.annotation.Condition;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.uri.Interceptor;
import com.zhihu.uri.RouteResult;

public class ConditionFilter implements Interceptor {
    @Override
    public boolean intercept(RouteResult result) {
        if (result.targetClass.isAnnotationPresent(Condition.class)) {
            Condition condition = (Condition) result.targetClass.getAnnotation(Condition.class);
            if (condition.checkRuntime()) {
                Object value = Analytics.getRuntimeValues().get(condition.key());
                String runtimeValue = String.valueOf(value);
                // A missing runtime value passes; only a present value that differs ignoring case
                // blocks, so "B" against "b" passes but "c" against "b" blocks.
                if (value != null && runtimeValue != null && !runtimeValue.equalsIgnoreCase(condition.value())) {
                    return false;
                }
                return true;
            }
            return Analytics.matchesValue(condition.key(), condition.value());
        }
        return true;
    }
}
