/*
 * Forwards both toast calls to the ToastPresenter from AppComponent. That presenter is looked up
 * once, when this object is first used.
 */
package com.zhihu.daily.android.epic.utils

import com.zhihu.daily.android.epic.component.AppComponent

object DelegatingToastPresenter : ToastPresenter {
    private val presenter: ToastPresenter =
            AppComponent.get().toastPresenter

    override fun showToast(resId: Int) {
        presenter.showToast(resId)
    }

    override fun showToast(content: String) {
        presenter.showToast(content)
    }
}
