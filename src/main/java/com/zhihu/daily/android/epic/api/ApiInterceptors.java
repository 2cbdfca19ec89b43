package com.zhihu.daily.android.epic.api;

import okhttp3.u;

public final class ApiInterceptors {
    public static void setInterceptor(DailyDecorator dailyDecorator, u interceptor) {
        // Overwrites any earlier value, so the last call wins.
        dailyDecorator.interceptor = interceptor;
    }
}
