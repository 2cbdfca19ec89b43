/*
 * Single-method callback that is handed a LogBuilder by its caller.
 */
package com.zhihu.android.data.analytics.device;

import com.zhihu.android.data.analytics.LogBuilder;

public interface EventCallback {

    void onEvent(LogBuilder builder);
}
