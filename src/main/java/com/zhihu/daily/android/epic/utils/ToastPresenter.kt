/*
 * Shows a short message from either a string resource or plain text.
 */
package com.zhihu.daily.android.epic.utils

import androidx.annotation.StringRes

interface ToastPresenter {
    fun showToast(@StringRes resId: Int)
    fun showToast(content: String)
}
