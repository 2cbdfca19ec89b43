/*
 * Single-method contract that returns a ModuleInfo2 from asLogger.
 */
package com.zhihu.android.data.analytics.device;

import com.zhihu.android.data.analytics.ModuleInfo2;

public interface LogProvider {
    ModuleInfo2 asLogger();
}
