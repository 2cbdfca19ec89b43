/*
 * Stand-in for the maker's debug inspector (lets Chrome DevTools inspect a debug build), which no
 * registry serves. Only the member the project calls: no inspector is attached, so the context
 * comes back unwrapped.
 */
package com.zhihu.android.inspector;

import android.content.Context;

public final class ChromeInspector {
    private ChromeInspector() {
    }

    public static Context wrapContext(Context base) {
        return base;
    }
}
