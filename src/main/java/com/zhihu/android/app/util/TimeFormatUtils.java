package com.zhihu.android.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a moment for display.
 */
public class TimeFormatUtils {

    /**
     * The time in milliseconds, in the device's time zone, written with the SimpleDateFormat
     * pattern, e.g. "yyyy-MM-dd HH:mm" gives "2019-05-01 08:30".
     */
    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
