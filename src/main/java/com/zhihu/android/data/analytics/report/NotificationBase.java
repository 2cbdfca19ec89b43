package com.zhihu.android.data.analytics.report;

import android.content.Context;

/**
 * A notification of a ZA logging error: a title, a detail, and the context that shows it.
 */
public abstract class NotificationBase {
    protected final Context context;
    private final String title;
    private final String detail;

    public NotificationBase(String title, String detail, Context context) {
        this.title = title;
        this.detail = detail;
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    abstract void show();
}
