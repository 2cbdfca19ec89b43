/*
 * Single-method callback that hands a changed int value to its implementer.
 */
package com.zhihu.android.base.widget;

public interface IntValueListener {
    void onValueChanged(int value);
}
