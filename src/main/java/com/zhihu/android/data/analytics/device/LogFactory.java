/*
 * Factory contract that maps each analytics builder type to a JsonLogger. The overload used is
 * picked from the argument's static type at compile time.
 */
package com.zhihu.android.data.analytics.device;

import com.zhihu.android.data.analytics.ElementActionBuilder;
import com.zhihu.android.data.analytics.ElementBuilder;
import com.zhihu.android.data.analytics.MonitorBuilder;
import com.zhihu.android.data.analytics.ScreenBuilder;
import com.zhihu.android.data.analytics.SimpleEventBuilder;

public interface LogFactory {

    JsonLogger createLogger(ElementActionBuilder builder);
    JsonLogger createLogger(ElementBuilder builder);
    JsonLogger createLogger(MonitorBuilder builder);
    JsonLogger createLogger(ScreenBuilder builder);
    JsonLogger createLogger(SimpleEventBuilder builder);

}
