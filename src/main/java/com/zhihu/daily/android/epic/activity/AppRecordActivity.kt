/*
 * Hosts an AppRecordFragment in the same epic_activity_host layout and supplies the status bar and
 * toolbar colors overridden from DailyBaseActivity.
 */
package com.zhihu.daily.android.epic.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.fragment.AppRecordFragment

class AppRecordActivity : DailyBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must exist first so that R.id.root is available as the container for
        // the fragment added below.
        setContentView(R.layout.epic_activity_host)

        // Only add the fragment on first creation; on restore the fragment manager brings it back
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.root, AppRecordFragment())
            transaction.commit()
        }
    }

    override fun getStatusBarColor() = ContextCompat.getColor(this, R.color.BK01)

    /**
     * Returns the resolved BK10 color int for this context as the toolbar color.
     */
    override fun getToolbarColor() = ContextCompat.getColor(this, R.color.BK10)
}
