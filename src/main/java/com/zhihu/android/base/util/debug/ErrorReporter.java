package com.zhihu.android.base.util.debug;

import com.zhihu.android.base.ThemeManager;

/**
 * Reports a caught error through the app's error handler (ThemeManager.handleError prints it and
 * hands it to the handler that is set).
 */
public class ErrorReporter {

    public static void report(Throwable throwable) {
        ThemeManager.handleError(throwable);
    }
}
