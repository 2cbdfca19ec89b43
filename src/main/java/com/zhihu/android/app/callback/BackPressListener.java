/*
 * Back-press callback. The boolean result tells whether the press was handled.
 */
package com.zhihu.android.app.callback;

public interface BackPressListener {
    boolean onBackPressed();
}
