/*
 * Keeps pending dialogs in a priority queue and considers only its head for showing. The head is
 * the least entry by DialogEntry's ordering. A shown dialog gets a callback, and when that
 * callback runs, the dialog is removed and the new head is shown if its level is at most 2. The
 * lifecycle observers do the same on destroy, with limits of 0 and 1.
 */
package com.zhihu.android.dialogqueue;

import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zhihu.android.dq.model.DialogEntry;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Dialog Queue 单例
 */
public final class DialogQueue {

    // 队列只在主线程操作
    private static final Queue<DialogEntry> pending = new PriorityBlockingQueue<>();

    private static boolean debugEnabled;

    public static void log(String msg) {
        if (debugEnabled) {
            Log.d("DQ", msg);
        }
    }

    private static void checkMainThread(String method) {
        boolean isMainThread;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isMainThread = Looper.getMainLooper().isCurrentThread();
        } else {
            isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
        }
        if (!isMainThread) {
            throw new IllegalThreadStateException("must call \"" + method + "\" in the main thread");
        }
    }

    /**
     * Throws IllegalThreadStateException off the main thread. Otherwise it removes the closed
     * dialog and tries the next one with the widest limit, 2.
     */
    private static void dismissCallback(@NonNull DialogDelegate delegate) {
        checkMainThread("dismissCallback");
        removeDialogInternal(delegate);
        peekOneDialogToShow(2);
    }

    static void removeDialogInternal(@NonNull DialogDelegate delegate) {
        // The queue's iterator is weakly consistent, so removing entries during this loop does not
        // throw. Every entry with this delegate is removed, and dismiss is called once per match.
        for (DialogEntry entry : pending) {
            if (entry.getDelegate() != delegate) {
                continue;
            }
            log("remove dialog, delegate: " + delegate.hashCode() + ", level: " + entry.getLevel() + ", timestamp: " + entry.getTimestamp() + ", isShowing: " + entry.isShowing());
            pending.remove(entry);
            delegate.dismiss();
        }
    }

    static void peekOneDialogToShow(int atMost) {
        log("peekOneDialogToShow, atMost: " + atMost);

        DialogEntry first = pending.peek();
        if (first == null) {
            log("peek but queue empty, do nothing");
            return;
        }
        log("peek dialog, delegate: " + first.getDelegate().hashCode() + ", level: " + first.getLevel() + ", timestamp: " + first.getTimestamp() + ", isShowing: " + first.isShowing());

        // Example: a head of level 1 under atMost 0 is skipped, and under atMost 2 it is shown.
        // The isShowing check stops a head that is already showing from being shown twice.
        if (first.getLevel() > atMost || first.isShowing()) {
            log("peek dialog unsatisfied, do nothing");
            return;
        }
        log("peek dialog show now");

        // Marked before show so that a peek triggered from inside show sees the entry as already
        // showing.
        first.setShowing(true);
        showDialog(first.getDelegate());
    }

    private static void showDialog(DialogDelegate delegate) {
        log("showInternal");
        // The lambda captures this delegate, so the callback removes exactly this dialog.
        delegate.show(() -> dismissCallback(delegate));
    }
}
