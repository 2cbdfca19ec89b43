/*
 * Transparent dialog screen for reviewing the privacy choice, with a fade when it opens and when
 * it closes. The privacy view either accepts or, unless the stored state is already 1, swaps to a
 * cookie view that offers view-only, accept or exit. Accepting stores state 2 and view-only stores
 * 1, each after the privacy settings are applied. Back is ignored, so the user must pick one of
 * these actions.
 */
package com.zhihu.daily.android.epic.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.zhihu.android.base.ThemeManager
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.PrivacySettings
import com.zhihu.daily.android.epic.viewmodel.PrivacyViewModel
import com.zhihu.daily.android.epic.widget.PrivacyCookieView
import com.zhihu.daily.android.epic.widget.PrivacyView
import com.zhihu.daily.android.storage.PrivacyPreferences
import kotlinx.android.synthetic.main.activity_privacy_dialog.*

class PrivacyDialogActivity : BaseActivity() {
    private var viewModel: PrivacyViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and transition are set before super.onCreate so the window is built with the
        // transparent theme.
        overridePendingTransition(R.anim.dialog_fade_in, R.anim.dialog_fade_out)
        if (ThemeManager.isLightMode()) {
            setTheme(R.style.Daily_Transparent_Light)
        } else {
            setTheme(R.style.Daily_Transparent_Dark)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_dialog)
        viewModel = ViewModelProviders.of(this)[PrivacyViewModel::class.java].register()

        privacyView.setListener(object : PrivacyView.PrivacyActionListener {

            override fun onDecline() {
                // Any state other than 1, including 2, swaps to the cookie view, while a user
                // already on view-only just closes the dialog and keeps state 1.
                if (PrivacyPreferences.getPrivacyState(this@PrivacyDialogActivity) != 1) {
                    privacyView.visibility = View.GONE
                    cookieView.visibility = View.VISIBLE
                } else {
                    finish()
                }
            }

            override fun onAccept() {
                acceptPrivacy()
            }

        })

        cookieView.setListener(object : PrivacyCookieView.CookieActionListener {

            override fun onViewOnly() {
                PrivacySettings.performPrivacySettings(App.instance)
                viewModel?.logout()
                // Unlike acceptPrivacy, this path also logs out, between applying the settings and
                // saving the state.
                PrivacyPreferences.setPrivacyState(this@PrivacyDialogActivity, 1)
                finish()
            }

            override fun onAccept() {
                acceptPrivacy()
            }

            override fun onDecline() {
                // Closes this dialog and the task's activities with this affinity without saving
                // any state.
                finishAffinity()
            }
        })
    }

    override fun isPortraitOnly(): Boolean {
        // Returns false only on API 26, so every other version stays portrait-only.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    private fun acceptPrivacy() {
        PrivacySettings.performPrivacySettings(App.instance)

        PrivacyPreferences.setPrivacyState(this, 2)
        finish()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing transition also fades.
        overridePendingTransition(R.anim.dialog_fade_in, R.anim.dialog_fade_out)
    }

    override fun onBackPressed() {
        // do nothing
    }

    override fun isFullscreen(): Boolean {
        return true
    }
}
