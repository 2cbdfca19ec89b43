/*
 * Shows the account-unregister terms page inside the inherited browser screen and lets the user
 * confirm unregistering after ticking a checkbox. A click calls the view model and shows a loading
 * button. The result LiveData hides that button again, then either shows a success toast and opens
 * the privacy screen, or shows the server error text with a generic fallback. A full-page loading
 * layout stays visible until the browser reports the page as loaded.
 */
package com.zhihu.daily.android.epic.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.navigation.openPrivacy
import com.zhihu.daily.android.epic.entity.ApiResult
import com.zhihu.daily.android.epic.utils.DelegatingToastPresenter
import com.zhihu.daily.android.epic.viewmodel.AccountUnregisterViewModel

class AccountUnregisterActivity : BrowserActivity() {
    private val loadingLayout: FrameLayout by lazy { findViewById<FrameLayout>(R.id.layout_loading) }
    private val checkBox: CheckBox by lazy { findViewById<CheckBox>(R.id.check_box) }
    private val confirmButton: Button by lazy { findViewById<Button>(R.id.btn_confirm) }
    private val loadingButton: View by lazy { findViewById<View>(R.id.btn_loading) }

    private var viewModel: AccountUnregisterViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The confirm button is enabled exactly while the box is checked; its state before the
        // first toggle comes from the layout.
        checkBox.setOnCheckedChangeListener { _, isChecked -> confirmButton.isEnabled = isChecked }
        confirmButton.setOnClickListener {
            // viewModel is only assigned at the end of onCreate, hence the nullable call.
            viewModel?.unregister()
            loadingButton.setVisible(true)
        }
        val localViewModel = ViewModelProviders.of(this).get(AccountUnregisterViewModel::class.java)
        // The app component injects dependencies into the view model before its result is
        // observed.
        AppComponent.get().inject(localViewModel)
        localViewModel.result.observe(this, Observer { result: ApiResult ->
            loadingButton.setVisible(false)

            if (result.hasNoError) {
                DelegatingToastPresenter.showToast("注销成功")
                openPrivacy()
            } else {
                // A null or empty message falls back to a generic retry text.
                if (result.errorMsg.isNullOrEmpty()) {
                    DelegatingToastPresenter.showToast("系统异常，请稍后重试")
                } else {
                    DelegatingToastPresenter.showToast(result.errorMsg)
                }
            }
        })
        viewModel = localViewModel
    }

    override fun onPageLoaded() {
        super.onPageLoaded()
        loadingLayout.setVisible(false)
    }

    override val layoutResId: Int
        get() = R.layout.activity_account_unregister

    override fun getTargetUrl(): String {
        return "https://terms.example/account-unregister"
    }

}
