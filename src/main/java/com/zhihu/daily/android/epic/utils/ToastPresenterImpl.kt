/*
 * Shows short, bottom-aligned toasts from any thread and replaces any toast it showed before. Each
 * show cancels the previous toast, then builds a new one with the application context and a shared
 * vertical offset. Calls made off the main thread are posted to the main looper, so every toast is
 * created there.
 */
package com.zhihu.daily.android.epic.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App

class ToastPresenterImpl : ToastPresenter {
    /**
     * The last toast shown. It is kept so the next show or cancelToast can dismiss it.
     */
    private var toast: Toast? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val appContext: Context = App.get()

    override fun showToast(content: String) {
        val showToastText = fun(content: String) {
            cancelToast()
            toast = Toast.makeText(appContext, content, Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.BOTTOM, 0, toastOffsetY)
            }
            toast?.show()
        }

        // Off the main thread, the show is posted to the main looper and runs later, in posting
        // order.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            mainHandler.post { showToastText(content) }
        } else {
            showToastText(content)
        }
    }

    override fun showToast(resId: Int) {
        val showToastText = fun(resId: Int) {
            cancelToast()
            toast = Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.BOTTOM, 0, toastOffsetY)
            }
            toast?.show()
        }

        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            mainHandler.post { showToastText(resId) }
        } else {
            showToastText(resId)
        }
    }

    /**
     * Does nothing if no toast has been shown yet.
     */
    fun cancelToast() {
        toast?.cancel()
    }

    companion object {
        /**
         * Resolved from resources on first use and shared across all instances.
         */
        private val toastOffsetLazy =
                lazy { App.get().resources.getDimensionPixelSize(R.dimen.epic_toast_y_offset) }

        private val toastOffsetY by toastOffsetLazy
    }
}
