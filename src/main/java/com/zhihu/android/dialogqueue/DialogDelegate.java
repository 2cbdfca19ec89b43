/*
 * Contract for a queued dialog: show receives a callback that must be run on the main thread when
 * the dialog closes, and dismiss, empty by default, is called when the queue removes the dialog.
 */
package com.zhihu.android.dialogqueue;

@FunctionalInterface
public interface DialogDelegate {

    void show(Runnable dismissCallback);

    default void dismiss() {
    }
}
