/*
 * Hosts an AboutZhihuDailyFragment inside the shared epic_activity_host layout and gives the base
 * activity its status bar and toolbar colors.
 */
package com.zhihu.daily.android.epic.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.fragment.AboutZhihuDailyFragment

class AboutZhihuDailyActivity : DailyBaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before the fragment transaction, because the fragment is placed
        // into the R.id.root container it holds.
        setContentView(R.layout.epic_activity_host)

        // Only add the fragment on first creation; on restore the fragment manager brings it back
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.root, AboutZhihuDailyFragment())
            transaction.commit()
        }
    }

    /**
     * Resolves the color resource into an ARGB int against this context.
     */
    override fun getStatusBarColor() = ContextCompat.getColor(this, R.color.BK01)

    override fun getToolbarColor() = ContextCompat.getColor(this, R.color.BK10)
}
