/*
 * Guards UI work coming from a fragment: each run method checks the fragment's state, then runs
 * the block directly when already on the main thread, or posts it to the activity's UI thread
 * otherwise. The theme and finish helpers build on the BaseActivity variant.
 */
package com.zhihu.daily.android.epic.comment

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zhihu.daily.android.epic.activity.BaseActivity
import com.zhihu.daily.android.epic.entity.postThemeChanged

/**
 * Runs blocks against the fragment's host activity on the main thread,
 * only while the fragment is attached and its activity is not finishing.
 */
class FragmentActivityRunner(private val fragment: Fragment) {
    fun isActive(): Boolean {
        // A detached, removed, activity-less or finishing host all yield false, so blocks are
        // skipped rather than queued.
        return !fragment.isDetached && !fragment.isRemoving && fragment.activity != null && fragment.activity?.isFinishing == false
    }

    fun runOnActivity(block: (activity: FragmentActivity) -> Unit) {
        if (!isActive()) return
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            block(fragment.activity as FragmentActivity)
        } else {
            fragment.activity?.runOnUiThread {
                // The activity is read again when the post runs, since the fragment may have lost
                // it after the earlier check.
                val activity = fragment.activity ?: return@runOnUiThread
                block(activity)
            }
        }
    }

    fun runOnBaseActivity(block: (activity: BaseActivity) -> Unit) {
        if (!isActive()) return
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            block(fragment.activity as BaseActivity)
        } else {
            fragment.activity?.runOnUiThread {
                // Likewise, the posted block is dropped if the activity is gone or is not a
                // BaseActivity.
                val baseActivity = fragment.activity as? BaseActivity ?: return@runOnUiThread
                block(baseActivity)
            }
        }
    }

    fun postThemeChanged(key: String) {
        runOnBaseActivity {
            // Toggling comes first so the posted value is the new mode; light switches to dark and
            // true is sent with the key.
            it.toggleDarkMode()
            // With two arguments this resolves to the imported top-level postThemeChanged, not
            // this one-argument method.
            postThemeChanged(key, it.isDarkMode)
        }
    }

    fun finishActivity() {
        runOnBaseActivity { it.finish() }
    }
}
