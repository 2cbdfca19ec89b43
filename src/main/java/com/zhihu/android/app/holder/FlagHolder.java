/*
 * Wraps one boolean flag, which is fixed at construction.
 */
package com.zhihu.android.app.holder;

public class FlagHolder {
    private final boolean enabled;

    public FlagHolder(boolean flag) {
        this.enabled = flag;
    }
}
