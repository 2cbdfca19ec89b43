package com.zhihu.matisse.callback;

/**
 * Told the new value each time the "original" toggle changes.
 */
public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
