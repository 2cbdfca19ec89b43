/*
 * Page lifecycle hooks. onShow is optional and defaults to doing nothing.
 */
package com.zhihu.android.app.lifecycle;

public interface PageLifecycle {
    void onDestroy();

    void onPause();

    default void onShow() {
    }
}
