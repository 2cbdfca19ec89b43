/*
 * Puts a HomeFragment into the root container of the host layout when the activity first starts.
 */
package com.zhihu.daily.android.epic

import android.os.Bundle
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.BaseActivity
import com.zhihu.daily.android.epic.comment.HomeFragment

/**
 * The home screen that the privacy gate opens: hosts the daily feed.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        // On recreation the fragment manager restores the earlier HomeFragment itself, so adding
        // one here too would stack a second feed.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.root, HomeFragment())
            transaction.commit()
        }
    }
}
