/*
 * Shows a short toast on the main thread and keeps only the latest one, because each new toast
 * cancels the previous one before it is created. Calls from other threads are posted to a
 * main-looper Handler, so the toast appears later and the call returns at once.
 */
package com.zhihu.android.library.sharecore.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * The most recent toast, kept so that the next show, or cancel, can dismiss it.
     */
    private static Toast toast;

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void show(final Context context, final String text) {

        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            handler.post(() -> showOnMain(context, text));
            return;
        }

        showInternal(context, text);
    }

    private static void showOnMain(Context context, final String text) {
        showInternal(context, text);
    }

    private static void showInternal(Context context, final String text) {
        cancel();
        // Uses the application context, so the toast holds no reference to an Activity passed in.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancel() {
        if (null != toast) {
            toast.cancel();
        }
    }
}
