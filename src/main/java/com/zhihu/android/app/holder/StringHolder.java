/*
 * Wraps a single String value that can be changed through its public field.
 */
package com.zhihu.android.app.holder;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
