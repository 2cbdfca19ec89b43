/*
 * Entry gate for the privacy choice. When the stored state is 1 or higher, it goes straight to
 * MainActivity. Otherwise it shows the privacy text with three buttons: agree stores 2, view-only
 * logs out and stores 1, and exit closes the task. Each of the two choices then applies the
 * privacy settings and opens MainActivity.
 */
package com.zhihu.daily.android.epic.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.MainActivity
import com.zhihu.daily.android.epic.PrivacySettings
import com.zhihu.daily.android.epic.utils.PrivacyTextHelper
import com.zhihu.daily.android.epic.viewmodel.PrivacyViewModel
import com.zhihu.daily.android.storage.PrivacyPreferences
import kotlinx.android.synthetic.main.activity_privacy.*

class PrivacyActivity : BaseActivity() {

    // Stays null when onCreate returns early, which is why it is nullable.
    private var viewModel: PrivacyViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // privacy choice already made: go straight to the main screen
        if (PrivacyPreferences.getPrivacyState(this) >= 1) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            // Returning here skips setContentView and the listeners, which would otherwise be set
            // up on a finishing activity.
            return
        }
        setContentView(R.layout.activity_privacy)
        viewModel = ViewModelProviders.of(this)[PrivacyViewModel::class.java].register()

        exitButton.setOnClickListener {
            // Closes the task's activities with this affinity without storing any state, so the
            // next launch shows this screen again.
            finishAffinity()
        }

        agreeButton.setOnClickListener {
            applyPrivacyState(2)
        }

        viewOnlyButton.setOnClickListener {
            viewModel?.logout()
            applyPrivacyState(1)
        }

        PrivacyTextHelper.setupPrivacyText(this, privacyContentView)
    }

    private fun applyPrivacyState(state: Int) {
        // Once the state is saved, later launches of this screen pass straight through to
        // MainActivity.
        PrivacyPreferences.setPrivacyState(this, state)
        PrivacySettings.performPrivacySettings(application)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun isFullscreen(): Boolean {
        return true
    }
}
