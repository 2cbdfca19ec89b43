/*
 * Holds a Chinese weekday lookup table and formats epoch-millisecond timestamps with a
 * caller-given pattern in the device's default locale.
 */
package com.zhihu.android.app.util;

import android.util.SparseArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * Keys follow java.util.Calendar day numbering, where 1 is Sunday and 2 is Monday; get on a
     * key outside 1 to 7 returns null.
     */
    static SparseArray chineseWeekdays = new SparseArray();

    static {
        chineseWeekdays.put(2, "一");
        chineseWeekdays.put(3, "二");
        chineseWeekdays.put(4, "三");
        chineseWeekdays.put(5, "四");
        chineseWeekdays.put(6, "五");
        chineseWeekdays.put(7, "六");
        chineseWeekdays.put(1, "日");
    }

    /**
     * A fresh SimpleDateFormat is built on every call, so no formatter instance is shared between
     * callers.
     */
    public static String formatDate(long time, String formatPattern) {
        //@formatter:off
        return new SimpleDateFormat(formatPattern, Locale.getDefault()).format(new Date(time));
        //@formatter:on
    }
}
