/*
 * Shows short toasts from any thread, with each new message cutting off the one this class showed
 * before. Both showToast overloads reach showToastNow, either directly on the main thread or
 * through a handler bound to the main looper. showToastNow cancels the toast held in the shared
 * static field before creating and storing a new one.
 */
package com.zhihu.android.picture.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Holds the last toast created here. It is read by cancelToast and overwritten by each show,
     * and it is only written from the main thread.
     */
    private static Toast toast;

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        // On the main thread the toast is shown directly. From other threads the toast
        // is built on the main looper, and the posted task holds only the application context.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showToastNow(applicationContext, text);
        } else {
            handler.post(() -> showPostedToast(applicationContext, text));
        }
    }

    private static void showPostedToast(Context context, String text) {
        showToastNow(context, text);
    }

    /**
     * Unlike the text overload, this one has no emptiness check, and resId is passed on unchanged.
     */
    public static void showToast(final Context context, final int resId) {
        if (context == null) {
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showToastNow(applicationContext, resId);
        } else {
            handler.post(() -> showPostedToast(applicationContext, resId));
        }
    }

    private static void showPostedToast(Context context, int resId) {
        showToastNow(context, resId);
    }

    private static void showToastNow(Context context, String text) {
        // Cancelling first means a quick second call replaces the visible message instead of
        // queuing behind it.
        cancelToast();
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    private static void showToastNow(Context context, int resId) {
        cancelToast();
        toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancelToast() {
        // Reads the field once into a local, so the null check and the cancel act on the same
        // instance.
        Toast current = toast;
        if (current != null) {
            current.cancel();
        }
    }
}
