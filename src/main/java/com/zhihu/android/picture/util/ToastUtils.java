package com.zhihu.android.picture.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * One shared toast, so each new message cancels the previous one instead of queuing behind it.
 */
public class ToastUtils {

    private static Toast toast;

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        // On the main thread the toast is shown directly. From other threads the toast
        // is built on the main looper, and the posted task holds only the application context.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showToastNow(applicationContext, str);
        } else {
            handler.post(() -> showPostedToast(applicationContext, str));
        }
    }

    private static void showPostedToast(Context context, String str) {
        showToastNow(context, str);
    }

    /**
     * Unlike the string overload, a zero or invalid resource id is not filtered here.
     */
    public static void showToast(final Context context, final int i) {
        if (context == null) {
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showToastNow(applicationContext, i);
        } else {
            handler.post(() -> showPostedToast(applicationContext, i));
        }
    }

    private static void showPostedToast(Context context, int i) {
        showToastNow(context, i);
    }

    private static void showToastNow(Context context, String str) {
        cancelToast();
        // The static field keeps this toast, and the context it was built with, until the next one
        // replaces it.
        Toast makeText = Toast.makeText(context, str, 0);
        toast = makeText;
        makeText.show();
    }

    private static void showToastNow(Context context, int i) {
        cancelToast();
        Toast makeText = Toast.makeText(context, i, 0);
        toast = makeText;
        makeText.show();
    }

    public static void cancelToast() {
        Toast current = toast;
        if (current != null) {
            current.cancel();
        }
    }
}
