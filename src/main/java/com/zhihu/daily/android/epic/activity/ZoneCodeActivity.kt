/*
 * Hosts ZoneCodeFragment and passes it the "extra_code_name" string from the launch intent;
 * createIntent is the matching way to set that extra.
 */
package com.zhihu.daily.android.epic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.ZoneCodeFragment

class ZoneCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        if (savedInstanceState == null) {
            val fragment = ZoneCodeFragment()
            fragment.arguments = Bundle().apply {
                // Copied only on a fresh start, and a missing extra gives a null argument rather
                // than an error.
                putString("extra_code_name", intent.getStringExtra("extra_code_name"))
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.root, fragment)
            transaction.commit()
        }
    }

    companion object {

        /**
         * Uses the same key the activity reads, so the two must change together.
         */
        fun createIntent(context: Context, codeName: String): Intent {
            return Intent(context, ZoneCodeActivity::class.java).apply {
                putExtra("extra_code_name", codeName)
            }
        }
    }
}
