/*
 * Shows short toasts from a string resource or from text, on any thread. Resource text is resolved
 * on the calling thread. A task posted to the main looper then builds the toast with the
 * application context, or with ApplicationHolder when the given context is null.
 */
package com.zhihu.android.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zhihu.android.module.ApplicationHolder;

public class ToastUtils {

    private static void showTextToast(Context context, CharSequence text, int duration) {
        // A new main-looper Handler is made on each call. The toast appears on a later main-thread
        // turn even when called from the main thread.
        postToMainThread(() -> showTextToastNow(context, text, duration));
    }

    private static void showTextToastNow(Context context, CharSequence text, int duration) {
        Toast.makeText(getSafeContext(context), text, duration).show();
    }

    private static void showResourceToast(Context context, int resId, int duration) {
        // Called without format arguments, so args arrives as an empty array and the plain
        // getString branch runs.
        String text = getStringWithArgs(context, resId);
        showTextToast(context, text, duration);
    }

    public static void showToast(Context context, int resId) {
        showResourceToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        showTextToast(context, text, Toast.LENGTH_SHORT);
    }

    private static String getStringWithArgs(Context context, int resId, Object... args) {
        Context ctx = getSafeContext(context);
        return args != null && args.length != 0 ? ctx.getString(resId, args) : ctx.getString(resId);
    }

    /**
     * Toasts are always built on the application context, never on the context passed in.
     */
    private static Context getSafeContext(Context context) {
        if (context == null) {
            return ApplicationHolder.get();
        }
        return context.getApplicationContext();
    }

    private static void postToMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
