/*
 * Receives splash analytics events: skip clicks, landing clicks and ad loads.
 */
package com.zhihu.daily.library.utils;

public interface SplashAnalyticsCallBack {
    void onSkipClick(String splashId);

    void onLandingClick(String splashId, String landingUrl);

    void onLoadAD(String splashId);
}
