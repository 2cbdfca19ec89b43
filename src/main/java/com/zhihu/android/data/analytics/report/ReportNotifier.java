package com.zhihu.android.data.analytics.report;

import android.content.Context;

/**
 * Shows a ZA logging error found by {@link ReportCollector} as a notification that opens the report screen.
 */
public class ReportNotifier {

    public static void show(String title, String detail, Context context) {
        new ReportNotification(title, detail, context).show();
    }
}
