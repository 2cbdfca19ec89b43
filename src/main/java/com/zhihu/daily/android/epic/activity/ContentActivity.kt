/*
 * Hosts a ContentHostFragment for a story. The story id and source come from the extras set by
 * createIntent, or, when the id extra is missing, from the id query parameter of the intent's data
 * URI. All input is read only on first creation. The activity is launched single-top, and a repeat
 * intent is only logged.
 */
package com.zhihu.daily.android.epic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.ContentHostFragment

class ContentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)

        if (savedInstanceState == null) {
            // -1 is the default and means no id extra was passed.
            var storyId = intent.getLongExtra(KEY_STORY_ID, -1)
            var sourceId = intent.getStringExtra(KEY_SOURCE_ID)
            if (storyId == -1L) {
                // Opened from a link: the story id comes from the "id" query parameter
                storyId = intent.data?.getQueryParameter("id")?.toLongOrNull() ?: -1L
                sourceId = SOURCE_STORY
            }
            if (sourceId.isNullOrEmpty()) {
                finish()
                return
            }
            ContentHostFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_STORY_ID, storyId)
                    putString(KEY_SOURCE_ID, sourceId)
                    // The tag extra is passed on as is and may be null.
                    putString(KEY_SOURCE_TAG, intent.getStringExtra(KEY_SOURCE_TAG))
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
     * With FLAG_ACTIVITY_SINGLE_TOP, a new intent for this activity while it is on top arrives
     * here instead of creating a new instance. It is only logged, and the story shown does not
     * change.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (Logger.isEnabled()) {
            Logger.d("ContentActivity", "onNewIntent, ${intent?.data}")
        }
    }

    override fun updateStatusBarColor() {
        applyTheme(false, null)
    }

    override fun getNavigationBarColorDark(): Int {
        return ContextCompat.getColor(this, R.color.BK11)
    }

    override fun getNavigationBarColorLight(): Int {
        return ContextCompat.getColor(this, R.color.BK10)
    }

    /**
     * Returns true to the base class's fullscreen hook for every launch.
     */
    override fun isFullscreen(): Boolean {
        return true
    }

    companion object {
        private const val KEY_STORY_ID = "extra_story_id"
        private const val KEY_SOURCE_ID = "extra_source_id"
        private const val KEY_SOURCE_TAG = "extra_source_tag"
        private const val SOURCE_STORY = "source_story"

        fun createIntent(context: Context, storyId: Long, sourceId: String, sourceTag: String?): Intent {
            return Intent(context, ContentActivity::class.java).apply {
                putExtra(KEY_STORY_ID, storyId)
                putExtra(KEY_SOURCE_ID, sourceId)
                putExtra(KEY_SOURCE_TAG, sourceTag)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }
    }
}
