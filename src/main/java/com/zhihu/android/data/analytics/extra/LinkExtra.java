package com.zhihu.android.data.analytics.extra;

/**
 * A link opened from the app (OpenUrlTracker): the URL and its referrer, sent as the entry's
 * UrlInfo.
 */
public class LinkExtra extends UrlExtra {
    public LinkExtra(String url, String referrer) {
        super(url, referrer);
    }
}
