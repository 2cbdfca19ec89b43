/*
 * Holds the splash settings and the analytics callback in static fields shared by the whole
 * process, and builds server URLs from them. setConfiguration has to run before any getter that
 * needs a setting, since missing settings make the getters throw a NullPointerException. The
 * callback is optional: analytics events are dropped while none is set.
 */
package com.zhihu.daily.library.utils;

import android.content.Context;
import android.content.Intent;

import com.zhihu.daily.library.activity.SplashActivity;

public class DailySplash {
    public static final int REALM_SPLASH_VERSION = 2;
    /**
     * Timeout in milliseconds for the bid request; SplashSelecter passes it to
     * SampleHttp.executeTimeoutRequest.
     */
    public static final int BID_TIMEOUT = 2000;

    private static SplashConfiguration configuration = null;
    private static SplashAnalyticsCallBack callBack = null;

    /**
     * Opens SplashActivity with a plain intent from the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    public static void setCallBack(SplashAnalyticsCallBack callBack) {
        DailySplash.callBack = callBack;
    }

    public static void setConfiguration(SplashConfiguration configuration) {
        DailySplash.configuration = configuration;
    }

    /**
     * Joins the prefetch base with the width and the fixed height: base p, width 1080 and fixed
     * height 1728 give p/1080*1728.
     */
    public static String getPrefetchUrl() {
        checkNull(configuration, "configuration");
        checkNull(configuration.prefetchUrl, "prefetchUrl");
        checkNull(configuration.screenWidth, "screenWidth");
        checkNull(configuration.fixedHeight, "mFixedHeight");
        return String.format("%s/%s*%s", configuration.prefetchUrl, configuration.screenWidth, configuration.fixedHeight);
    }

    /**
     * Same pattern as getPrefetchUrl using the bid URL; SplashSelecter appends the ?ids= query to
     * the result.
     */
    public static String getBidResultUrl() {
        checkNull(configuration, "configuration");
        checkNull(configuration.bidResultUrl, "bidResultUrl");
        checkNull(configuration.screenWidth, "screenWidth");
        checkNull(configuration.fixedHeight, "mFixedHeight");

        return String.format("%s/%s*%s", configuration.bidResultUrl, configuration.screenWidth, configuration.fixedHeight);
    }

    /**
     * Builds the X-Resolution header value, so width 1080 and height 1920 give 1080x1920; it reads
     * configuration without checking it first.
     */
    public static String getResolution() {
        checkNull(configuration.screenWidth, "screenWidth");
        checkNull(configuration.screenHeight, "screenHeight");
        return String.format("%sx%s", configuration.screenWidth, configuration.screenHeight);
    }


    public static String getDdName() {
        checkNull(configuration, "configuration");
        checkNull(configuration.dbName, "dbName");
        return configuration.dbName;
    }

    public static int getDefaultSplashId() {
        checkNull(configuration, "configuration");
        checkNull(configuration.defaultSplashId, "defaultSplashId");
        return configuration.defaultSplashId;
    }

    /**
     * Throws a NullPointerException whose message names the missing setting, so the failure shows
     * up here and not later inside String.format or a request.
     */
    private static void checkNull(Object o, String msg) {
        if (o == null) {
            throw new NullPointerException("need set splash config : " + msg + " !!!");
        }
    }

    /**
     * The three event methods forward to the callback only when one is set.
     */
    public static void onSkip(String splashId) {
        if (callBack != null) {
            callBack.onSkipClick(splashId);
        }
    }

    public static void onLanding(String splashId, String url) {
        if (callBack != null) {
            callBack.onLandingClick(splashId, url);
        }
    }

    public static void onLoadAD(String splashId) {
        if (callBack != null) {
            callBack.onLoadAD(splashId);
        }
    }
}
