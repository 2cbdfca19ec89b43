/*
 * Defines the open-in-browser entry of the share panel. It does not start a browser itself.
 * Instead it builds a VIEW intent aimed at a made-up component name in this app.
 * FeedStorySharable.share recognises that class name, clears the component, sets the story URL as
 * the data and starts the activity.
 */
package com.zhihu.daily.android.epic.share

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.zhihu.android.app.lifecycle.PageLifecycle
import com.zhihu.android.library.sharecore.AbsSharable
import com.zhihu.android.library.sharecore.share.ShareTarget
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App

object BrowserShareItem : ShareTarget() {
    override fun getKey(): String = "DailyBrowserItem"

    override fun getLabel(): String? = null

    override fun getTitleRes() = R.string.epic_share_item_browser

    override fun getIconRes() = R.drawable.zhdaily_share_logo_browser

    override fun getBadgeRes() = R.dimen.epic_share_item_padding

    override fun createIntent(context: Context?, sourceIntent: Intent?): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            // This class name is the marker string that FeedStorySharable.share compares against;
            // both must stay identical.
            component = ComponentName(App.instance.packageName, "fake_component_name_browser")
        }
    }

    override fun share(context: Context?, sourceIntent: Intent?, lifecycle: PageLifecycle?, sharable: AbsSharable?) {
        sharable?.share(context, createIntent(context, sourceIntent), lifecycle)
    }
}
