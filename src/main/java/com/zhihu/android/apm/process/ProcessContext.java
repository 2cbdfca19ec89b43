/*
 * Immutable key/value pair that ProcessTracker attaches to a running process.
 */
package com.zhihu.android.apm.process;

/**
 * 上下文参数数据
 */
public class ProcessContext {

    public final String key;

    public final String value;

    public ProcessContext(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
