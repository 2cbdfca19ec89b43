/*
 * Stores the given OkHttp interceptor in the decorator's interceptor field, replacing whatever it
 * held before.
 */
package com.zhihu.daily.android.epic.api;

import okhttp3.Interceptor;

public final class ApiInterceptors {
    public static void setInterceptor(DailyDecorator dailyDecorator, Interceptor interceptor) {
        dailyDecorator.interceptor = interceptor;
    }
}
