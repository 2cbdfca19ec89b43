/*
 * Adds a CommentLikesFragment to the host layout for the comment id passed through createIntent; a
 * missing id, read as -1, finishes the activity at once.
 */
package com.zhihu.daily.android.epic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.CommentLikesFragment

class CommentLikesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        val commentId = intent?.getLongExtra(KEY_COMMENT_ID, -1L) ?: -1L
        if (commentId == -1L) {
            finish()
            return
        }
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding here would stack a second one.
        if (savedInstanceState == null) {
            CommentLikesFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_COMMENT_ID, commentId)
                }
            }.let { fragment ->
                supportFragmentManager.beginTransaction().run {
                    add(R.id.root, fragment)
                    commit()
                }
            }
        }
    }

    companion object {
        /**
         * The same key names both the intent extra and the fragment argument.
         */
        private const val KEY_COMMENT_ID = "key_comment_id"

        fun createIntent(context: Context, commentId: Long): Intent {
            return Intent(context, CommentLikesActivity::class.java).apply {
                putExtra(KEY_COMMENT_ID, commentId)
            }
        }
    }
}
