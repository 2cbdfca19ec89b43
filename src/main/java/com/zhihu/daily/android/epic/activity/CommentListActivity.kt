/*
 * Hosts a CommentListFragment for the story id passed by createIntent and supplies its own
 * navigation bar colours. A missing intent or a zero story id is logged when logging is on and
 * finishes the activity.
 */
package com.zhihu.daily.android.epic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.CommentListFragment

class CommentListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        // getLongExtra returns the default 0 when the extra is absent, so 0 stands for a missing
        // id here, unlike the -1 used by the other comment screens.
        val storyId = intent?.getLongExtra(KEY_STORY_ID, 0) ?: run {
            if (Logger.isEnabled()) {
                Logger.e("CommentListActivity", "intent is null")
            }
            finish()
            return
        }
        if (storyId == 0L) {
            if (Logger.isEnabled()) {
                Logger.e("CommentListActivity", "storyId is null")
            }
            finish()
            return
        }
        // Skipped on recreation because the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            CommentListFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_STORY_ID, storyId)
                }
            }.let { fragment ->
                supportFragmentManager.beginTransaction().run {
                    add(R.id.root, fragment)
                    commit()
                }
            }
        }
    }

    /**
     * Fixed colour resources returned to the base class hooks for the dark and light navigation
     * bars.
     */
    override fun getNavigationBarColorDark(): Int {
        return ContextCompat.getColor(this, R.color.BK03)
    }

    override fun getNavigationBarColorLight(): Int {
        return ContextCompat.getColor(this, R.color.BK09)
    }

    companion object {
        private const val KEY_STORY_ID = "extra_story_id"

        fun createIntent(context: Context, storyId: Long): Intent {
            return Intent(context, CommentListActivity::class.java).apply {
                putExtra(KEY_STORY_ID, storyId)
            }
        }
    }
}
