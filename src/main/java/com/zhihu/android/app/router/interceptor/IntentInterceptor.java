/*
 * Hook that may replace a routed ZHIntent; returning null or the same instance keeps it.
 */
package com.zhihu.android.app.router.interceptor;

import android.content.Context;

import com.zhihu.android.app.router.RouteRequest;
import com.zhihu.android.app.util.ZHIntent;

public interface IntentInterceptor {
    ZHIntent intercept(Context context, ZHIntent mainIntent, RouteRequest request);
}
