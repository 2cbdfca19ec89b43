/*
 * Hosts ProfileFragment in the shared host layout and adds it only on a fresh start, so recreation
 * reuses the restored fragment.
 */
package com.zhihu.daily.android.epic.activity

import android.os.Bundle
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.ProfileFragment

class ProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.root, ProfileFragment())
            transaction.commit()
        }
    }
}
