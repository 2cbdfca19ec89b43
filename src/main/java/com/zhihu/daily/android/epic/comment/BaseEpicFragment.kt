/*
 * Gives fragments small helpers that pass activity work to a FragmentActivityRunner bound to this
 * fragment: running code on the base activity, posting a theme change with a key, and finishing.
 * Once the view exists, it reports a page URL show to the feed action listener.
 */
package com.zhihu.daily.android.epic.comment

import android.os.Bundle
import android.view.View
import com.zhihu.android.app.ui.fragment.BaseFragment
import com.zhihu.daily.android.epic.activity.BaseActivity
import com.zhihu.daily.android.epic.component.AppComponent

/**
 * Subclasses opt into the message registration in onViewCreated by overriding both getPageCode
 * and getPageUrl.
 */
open class BaseEpicFragment : BaseFragment() {
    private val activityRunner = FragmentActivityRunner(this)

    protected fun runWithActivity(runner: (BaseActivity) -> Unit) =
        activityRunner.runOnBaseActivity(runner)

    protected fun toggleDarkMode(changeKey: String) =
        activityRunner.postThemeChanged(changeKey)

    protected fun finishActivity() =
        activityRunner.finishActivity()

    override fun onViewCreated(contentView: View, bundle: Bundle?) {
        super.onViewCreated(contentView, bundle)
        if (getPageCode() != null && getPageUrl() != null) {
            // The getters are called again for the non-null assertions, so an override must return
            // the same non-null value on each call.
            AppComponent.get().feedActionListener.trackPageUrlShow(getPageCode()!!, getPageUrl()!!)
        }
    }

    open fun getPageCode(): Int? = null
    open fun getPageUrl(): String? = null
}
