package com.zhihu.android.api.util;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * The user agent of the platform's WebView on this device, read once and kept.
 */
public class UserAgentUtils {
    private static String userAgent;

    public static synchronized String getUserAgent(Context context) {
        if (userAgent == null) {
            userAgent = WebSettings.getDefaultUserAgent(context);
        }
        return userAgent;
    }
}
