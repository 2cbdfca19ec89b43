/*
 * Starts the app's screens and outside views from a Context or a Fragment. Each function that
 * starts a screen wraps the start in try/catch. So the expression gives Unit on success and null
 * when any exception is thrown, such as no activity matching the intent, and callers can test for
 * null. The Fragment variants use startActivityForResult, so results return to that fragment under
 * the given request code. Opening the privacy screen also resets the stored privacy state and
 * clears the task stack.
 */
package com.zhihu.daily.android.epic.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.zhihu.android.auth.AppConfig
import com.zhihu.daily.android.storage.PrivacyPreferences
import com.zhihu.daily.android.epic.activity.BrowserActivity
import com.zhihu.daily.android.epic.activity.CommentEditActivity
import com.zhihu.daily.android.epic.activity.CommentLikesActivity
import com.zhihu.daily.android.epic.activity.CommentListActivity
import com.zhihu.daily.android.epic.activity.CommentRepliesActivity
import com.zhihu.daily.android.epic.activity.ContentActivity
import com.zhihu.daily.android.epic.activity.FavoritesActivity
import com.zhihu.daily.android.epic.activity.NotificationsActivity
import com.zhihu.daily.android.epic.activity.PrivacyActivity
import com.zhihu.daily.android.epic.activity.ProfileActivity
import com.zhihu.daily.android.epic.activity.SettingsAccountAndSecurityActivity
import com.zhihu.daily.android.epic.activity.SettingsActivity
import com.zhihu.daily.android.epic.activity.SettingsPrivacyActivity
import com.zhihu.daily.android.epic.activity.SettingsRevertAuthActivity
import com.zhihu.daily.android.epic.activity.StoryListActivity
import com.zhihu.daily.android.epic.activity.ZoneCodeActivity
import com.zhihu.daily.android.epic.entity.StorySource

fun Context.openPrivacy() = try {
    // The state is written before the start, so it stays changed even if starting the activity
    // fails.
    PrivacyPreferences.setPrivacyState(this, 0)
    startActivity(Intent(this, PrivacyActivity::class.java).apply {
        // NEW_TASK lets a non-Activity context start the screen. Together with CLEAR_TASK it
        // removes the task's existing activities, leaving the privacy screen as the only one.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    })
} catch (e: Exception) {
    null
}

fun Context.openNotifications() = try {
    startActivity(Intent(this, NotificationsActivity::class.java))
} catch (e: Exception) {
    null
}

fun Context.openFavorites() = try {
    startActivity(Intent(this, FavoritesActivity::class.java).apply {
        // Marks this launch with source "favorite" in the intent extras.
        putExtra("source", "favorite")
    })
} catch (e: Exception) {
    null
}

fun Context.openProfile() = try {
    startActivity(Intent(this, ProfileActivity::class.java))
} catch (e: Exception) {
    null
}

/**
 * sourceTag is optional and is passed on unchanged.
 */
fun Context.openStoryList(storyId: Long, source: String, sourceTag: String? = null) =
    try {
        // This opens ContentActivity for the story, not StoryListActivity.
        startActivity(ContentActivity.createIntent(this, storyId, source, sourceTag))
    } catch (e: Exception) {
        null
    }

fun Context.openBrowser(url: String) = try {
    startActivity(BrowserActivity.createIntent(this, url))
} catch (e: Exception) {
    null
}

fun Context.openSettings() = try {
    startActivity(Intent(this, SettingsActivity::class.java))
} catch (e: Exception) {
    null
}

fun Context.openSettingsPrivacy() = try {
    startActivity(Intent(this, SettingsPrivacyActivity::class.java))
} catch (e: Exception) {
    null
}

fun Context.openSettingsAccountAndSecurity() = try {
    startActivity(Intent(this, SettingsAccountAndSecurityActivity::class.java))
} catch (e: Exception) {
    null
}

fun Context.openSettingsRevertAuth() = try {
    startActivity(Intent(this, SettingsRevertAuthActivity::class.java))
} catch (e: Exception) {
    null
}

fun Context.openMarket() = try {
    val packageName = this.packageName
    val marketUrl = "market://details?id=$packageName"
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)))
} catch (e: Exception) {
    null
}

fun Context.openActionView(url: String) = try {
    // Uri.parse does not check the string. Whichever activity handles ACTION_VIEW for the scheme
    // is chosen at start time, and if there is none the result is null.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
} catch (e: Exception) {
    null
}

fun Context.openSectionView(sectionId: Long) = try {
    startActivity(
        StoryListActivity.createIntent(
            this,
            StorySource.createCollectionSource(sectionId.toString())
        )
    )
} catch (e: Exception) {
    null
}

fun Context.openCommentList(storyId: Long) = try {
    startActivity(CommentListActivity.createIntent(this, storyId))
} catch (e: Exception) {
    null
}

fun Fragment.openCommentEdit(
    context: Context,
    storyId: Long,
    commentId: Long?,
    content: String?,
    requestCode: Int
) = try {
    // The intent is built from the given context, but the result returns to this fragment under
    // requestCode. commentId and content may be null and are passed on as they are.
    startActivityForResult(
        CommentEditActivity.createIntent(context, storyId, commentId, content),
        requestCode
    )
} catch (e: Exception) {
    null
}

/**
 * This check is not wrapped in try, so any exception reaches the caller. The result is whatever
 * canAuthorizeWithApp returns.
 */
fun Context.isZhihuAppInstalled() = AppConfig.getInstance().canAuthorizeWithApp(this)

fun Context.openCommentsReplies(commentId: Long) = try {
    startActivity(CommentRepliesActivity.createIntent(this, commentId))
} catch (e: Exception) {
    null
}

fun Context.openCommentsLikes(commentId: Long) = try {
    startActivity(CommentLikesActivity.createIntent(this, commentId))
} catch (e: Exception) {
    null
}

fun Fragment.pickZoneCode(context: Context, requestCode: Int, codeName: String) = try {
    // codeName goes into the intent, and the picked code comes back to this fragment under
    // requestCode.
    startActivityForResult(ZoneCodeActivity.createIntent(context, codeName), requestCode)
} catch (e: Exception) {
    null
}
