package com.zhihu.android.apm.core;

/**
 * One section of the ANR report; null or empty text adds no section.
 */
public interface Collector {
    String collect();
}
