/*
 * Hosts AccountSecurityFragment in the shared host layout and adds it only on a fresh start, so
 * recreation does not stack a second copy. The two getter overrides give this screen its own
 * navigation bar colors: BK01 in dark mode and BK10 in light mode.
 */
package com.zhihu.daily.android.epic.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.AccountSecurityFragment

class SettingsAccountAndSecurityActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.root, AccountSecurityFragment())
            transaction.commit()
        }
    }

    override fun getNavigationBarColorDark(): Int {
        return ContextCompat.getColor(this, R.color.BK01)
    }

    override fun getNavigationBarColorLight(): Int {
        return ContextCompat.getColor(this, R.color.BK10)
    }
}
