/*
 * Hosts a comment editor fragment for one story, optionally as a reply to another comment.
 * createIntent writes the story id, reply title and optional reply id as extras. On first
 * creation, onCreate copies them into the fragment's arguments. After recreation it looks the
 * fragment up by tag, so back presses still reach it.
 */
package com.zhihu.daily.android.epic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.CommentEditFragment

class CommentEditActivity : BaseActivity() {

    private var commentFragment: CommentEditFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        // -1 marks a missing story id, which finishes the activity.
        val storyId = intent?.getLongExtra(KEY_STORY_ID, -1L) ?: -1L
        if (storyId == -1L) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            commentFragment = CommentEditFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_STORY_ID, storyId)
                    putString(KEY_REPLY_TITLE, intent?.getStringExtra(KEY_REPLY_TITLE))
                    // createIntent omits this extra when the reply id is null, so its absence
                    // reads as -1 and no reply id reaches the fragment.
                    val replyToId = intent?.getLongExtra(KEY_REPLY_TO_ID, -1L) ?: -1L
                    if (replyToId != -1L) {
                        putLong(KEY_REPLY_TO_ID, replyToId)
                    }
                }
            }
            supportFragmentManager.beginTransaction().apply {
                // The !! holds because commentFragment was assigned just above; the tag lets a
                // recreated activity find this fragment again.
                add(R.id.root, commentFragment!!, TAG_FRAGMENT_COMMENT)
                commit()
            }
        } else {
            // After recreation the fragment manager restores the fragment itself, so only a
            // reference is taken and nothing new is added.
            commentFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_COMMENT) as? CommentEditFragment
        }
    }

    override fun onBackPressed() {
        // The fragment handles back presses while it is shown
        if (commentFragment != null) {
            // While a fragment is held, back goes to its onBackPressed and the activity does not
            // finish by itself.
            commentFragment?.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val KEY_STORY_ID = "extra_story_id"
        private const val KEY_REPLY_TITLE = "extra_reply_to_name"
        private const val KEY_REPLY_TO_ID = "extra_reply_to_id"

        private const val TAG_FRAGMENT_COMMENT = "CommentEditFragment"

        fun createIntent(context: Context, storyId: Long, replyToCommentId: Long?, title: String?): Intent {
            return Intent(context, CommentEditActivity::class.java).apply {
                putExtra(KEY_STORY_ID, storyId)
                putExtra(KEY_REPLY_TITLE, title)
                if (replyToCommentId != null) {
                    putExtra(KEY_REPLY_TO_ID, replyToCommentId)
                }
            }
        }
    }
}
