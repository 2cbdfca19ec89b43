package com.zhihu.android.data.analytics.extra;

/**
 * A URL and its referrer, read into the entry's UrlInfo. Read by ZaLogEntryFactory under type code 1.
 */
public class UrlExtra extends ExtraItem {
    String url;
    String referrerUrl;

    public UrlExtra(String url, String referrerUrl) {
        this.url = url;
        this.referrerUrl = referrerUrl;
    }

    @Override
    public int getType() {
        return 1;
    }

    public String getUrl() {
        return url;
    }

    public String getReferrerUrl() {
        return referrerUrl;
    }
}
