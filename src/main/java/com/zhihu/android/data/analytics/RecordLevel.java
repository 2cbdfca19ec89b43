/*
 * Levels read by LogBuilder's worker step: NONE drops every record, EVERYTHING logs with
 * log(true), and the others call log().
 */
package com.zhihu.android.data.analytics;

public enum RecordLevel {
    /**
     * 不记录，不提交
     */
    NONE,
    MINIMAL,
    STANDARD,
    ALL,
    /**
     * 记录一切
     */
    EVERYTHING
}
