/*
 * Hosts BindPhoneFragment full screen with enter and exit animations suppressed, and routes back
 * presses to the fragment.
 */
package com.zhihu.daily.android.epic.activity

import android.os.Bundle
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.BindPhoneFragment

class BindPhoneActivity : BaseActivity() {

    private var bindPhoneFragment: BindPhoneFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Zero resources suppress the enter animation, and finish does the same for exit.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        if (savedInstanceState == null) {
            bindPhoneFragment = BindPhoneFragment()
            supportFragmentManager.beginTransaction()
                    .add(R.id.root, bindPhoneFragment!!, FRAG_TAG)
                    .commit()
        } else {
            // After recreation the fragment manager restores the fragment, so it is found by tag
            // rather than added again; the result is null if the cast fails.
            bindPhoneFragment = supportFragmentManager.findFragmentByTag(FRAG_TAG) as? BindPhoneFragment
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // Without a fragment reference, the default back handling runs.
        bindPhoneFragment?.dismiss() ?: super.onBackPressed()
    }

    override fun isPortraitOnly(): Boolean = false

    override fun isFullscreen(): Boolean = true

    companion object {
        private const val FRAG_TAG = "BindPhoneFragment"
    }
}
