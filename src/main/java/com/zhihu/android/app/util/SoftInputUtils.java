/*
 * Shows and hides the soft keyboard for a view and reports whether it is visible. The show path
 * posts to the view's queue, requests focus, asks InputMethodManager with SHOW_FORCED, then posts
 * the optional callback after the given delay. The hide path clears focus and hides immediately,
 * then posts its callback the same way. observeKeyboardState measures the visible window frame on
 * the next layout pass and reports just once.
 */
package com.zhihu.android.app.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘相关工具函数
 * 
 */
public class SoftInputUtils {

    /**
     * 隐藏软键盘，已废弃
     */
    @Deprecated
    public static void hideSoftInputFromBinder(Context context, IBinder iBinder) {
        // A null context or a null binder makes this a no-op.
        if (context == null) {
            return;
        }
        if (iBinder != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(iBinder, 0);
        }
    }

    /**
     * 显示键盘，已废弃
     */
    @Deprecated
    public static void showSoftInputLegacy(final Context context, final View targetView) {
        if (context == null) {
            return;
        }
        // Only context is null-checked; a null targetView throws here. Focus and the keyboard
        // request run later, from the view's queue.
        targetView.post(new Runnable() {

            @Override
            public void run() {
                targetView.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(targetView, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    /**
     * 显示键盘
     */
    public static void showSoftInput(final View targetView) {
        // Same as showSoftInputDelayed with no callback and no delay.
        showSoftInputWithCallback(targetView, null);
    }

    /**
     * 显示键盘，并安排一个回调执行
     */
    public static void showSoftInputWithCallback(View targetView, Runnable callback) {
        SoftInputUtils.showSoftInputDelayed(targetView, callback, 0);
    }

    /**
     * 延迟显示键盘
     * 
     * @param targetView 获取焦点并弹出键盘的 View
     * @param runnable 在键盘显示后调用
     * @param delayed 延迟时间
     */
    public static void showSoftInputDelayed(final View targetView, final Runnable runnable, final long delayed) {
        // Nothing happens until the posted task runs, including the start of the delay. The
        // callback therefore fires delayed milliseconds after the keyboard request, not after this
        // call.
        targetView.post(() -> showSoftInputNow(targetView, runnable, delayed));
    }

    private static void showSoftInputNow(View targetView, Runnable runnable, long delayed) {
        targetView.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) targetView.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(targetView, InputMethodManager.SHOW_FORCED);
        // The delay counts from the keyboard request, not from the keyboard actually appearing.
        // Even with delay 0, the callback goes through the view's queue instead of running inline.
        targetView.postDelayed(() -> runAfterHide(runnable), delayed);
    }

    /**
     * A null callback is allowed and ignored.
     */
    private static void runAfterHide(Runnable r) {
        if (r != null) {
            r.run();
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(View targetView) {
        hideSoftInputWithCallback(targetView, null);
    }

    /**
     * 隐藏键盘，并安排一个回调执行
     */
    public static void hideSoftInputWithCallback(View targetView, Runnable runnable) {
        // Same as hideSoftInputDelayed with no delay.
        hideSoftInputDelayed(targetView, runnable, 0);
    }

    /**
     * 延迟隐藏键盘
     */
    public static void hideSoftInputDelayed(View targetView, Runnable runnable, long delayed) {
        // Unlike the show path, focus clearing and hiding run right away on the calling thread,
        // without posting.
        targetView.clearFocus();
        InputMethodManager imm = (InputMethodManager) targetView.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getWindowToken is null when the view is not attached to a window.
        imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
        targetView.postDelayed(() -> runAfterShow(runnable), delayed);
    }

    /**
     * A null callback is allowed and ignored.
     */
    private static void runAfterShow(Runnable r) {
        if (r != null) {
            r.run();
        }
    }

    /**
     * Reports the keyboard state once, on the next global layout pass, then removes its own
     * listener. Call it again for each later check.
     */
    public static void observeKeyboardState(View contentView, OnKeyboardStateListener listener) {
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.getRootView().getHeight();
                // Height hidden below the visible frame. Example: with a root of 2000 px, the
                // threshold is 300. A frame bottom of 1200 gives 800, so shown; a bottom of 1900
                // gives 100, so hidden.
                int keypadHeight = screenHeight - r.bottom;

                // 被遮挡高度超过根视图高度的 15% 视为键盘已显示
                if (keypadHeight > screenHeight * 0.15) {
                    if (listener != null) {
                        listener.onStateChanged(true);
                    }
                } else {
                    if (listener != null) {
                        listener.onStateChanged(false);
                    }
                }
                // Removing the listener inside its own callback makes it one-shot.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public interface OnKeyboardStateListener {

        /**
         * 键盘状态改变
         * 
         * @param isShown 是否显示键盘
         */
        void onStateChanged(boolean isShown);
    }
}
