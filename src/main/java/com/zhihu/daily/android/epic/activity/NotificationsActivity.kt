/*
 * Hosts NotificationsFragment in the root container of the shared host layout.
 */
package com.zhihu.daily.android.epic.activity

import android.os.Bundle
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.NotificationsFragment

class NotificationsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding again would stack a copy.
        if (savedInstanceState == null) {
            val fragment = NotificationsFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.root, fragment)
            transaction.commit()
        }
    }
}
