/*
 * Hosts SettingsFragment in the shared host layout and adds it only when there is no saved state,
 * so a recreated activity keeps the restored fragment. The two overrides set the navigation bar
 * color: BK01 in dark mode and BK10 in light mode.
 */
package com.zhihu.daily.android.epic.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.SettingsFragment

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.root, SettingsFragment())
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
