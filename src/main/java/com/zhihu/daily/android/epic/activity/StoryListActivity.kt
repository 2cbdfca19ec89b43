/*
 * Opens a story list for a source string and passes that string to StoryListFragment. The source
 * comes from the "source" extra. When that extra is null or empty, it comes from the uri's "id"
 * query parameter, turned into a collection source. With neither input, or with no intent at all,
 * the activity finishes. createIntent builds the extra-based launch.
 */
package com.zhihu.daily.android.epic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.StoryListFragment
import com.zhihu.daily.android.epic.entity.StorySource

/**
 * Declared open so FavoritesActivity can inherit it unchanged.
 */
open class StoryListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epic_activity_host)
        val startIntent = intent
        if (startIntent == null) {
            if (Logger.isEnabled()) {
                Logger.logWarning(TAG, "intent is null")
            }
            finish()
            return
        }

        // Stays null when both the extra and the uri id are missing or empty.
        var source: String? = null
        val sourceFromIntent = startIntent.getStringExtra("source")
        if (sourceFromIntent.isNullOrEmpty()) {
            // fall back to the collection id carried by the uri
            val sourceFromUri = startIntent.data?.getQueryParameter("id")
            // For example, a uri with "?id=42" gives createCollectionSource("42"), while "?id=" is
            // skipped.
            if (!sourceFromUri.isNullOrEmpty()) {
                source = StorySource.createCollectionSource(sourceFromUri)
            }
        } else {
            source = sourceFromIntent
        }

        // This check runs on every onCreate, including recreation, so a restored activity without
        // a source also finishes.
        if (source.isNullOrEmpty()) {
            if (Logger.isEnabled()) {
                Logger.logWarning(TAG, "source is null")
            }
            finish()
            return
        }

        if (Logger.isEnabled()) {
            Logger.log(TAG, "loading story list, source is $source")
        }
        if (savedInstanceState == null) {
            val fragment = StoryListFragment()
            fragment.arguments = Bundle().apply {
                // Arguments stay with the fragment across recreation, so the key only needs to be
                // set here.
                putString("source", source)
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.root, fragment)
            transaction.commit()
        }
    }

    companion object {
        private const val TAG = "StoryListActivity"

        fun createIntent(context: Context, source: String): Intent {
            return Intent(context, StoryListActivity::class.java).apply {
                putExtra("source", source)
                // Setting the flags to 0 clears any flags, and the target is always
                // StoryListActivity, even when the launch is meant for a subclass.
                flags = 0
            }
        }
    }
}
