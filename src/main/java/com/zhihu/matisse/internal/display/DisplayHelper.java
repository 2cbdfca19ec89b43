package com.zhihu.matisse.internal.display;

import android.os.Build;

/**
 * What the platform can do with the preview's window.
 */
public final class DisplayHelper {
    private DisplayHelper() {
    }

    /**
     * A translucent status bar lets the full-screen preview draw under it (from KitKat on).
     */
    public static boolean needsTranslucentStatus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
