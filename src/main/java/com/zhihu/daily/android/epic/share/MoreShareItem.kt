/*
 * More entry of the share panel. It keeps the base MoreTarget behavior and then reports a More
 * share for the story id. The report is made only when the sharable is a FeedStorySharable
 * wrapping a ShareStory.
 */
package com.zhihu.daily.android.epic.share

import android.content.Context
import android.content.Intent
import com.zhihu.android.app.lifecycle.PageLifecycle
import com.zhihu.android.library.sharecore.AbsSharable
import com.zhihu.android.library.sharecore.share.MoreTarget
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.za.proto.ShareInfo

object MoreShareItem : MoreTarget() {
    override fun getIconRes() = R.drawable.zhdaily_share_logo_more

    override fun getBadgeRes() = R.dimen.epic_share_item_padding

    override fun share(context: Context?, intent: Intent?, lifecycle: PageLifecycle?, sharable: AbsSharable?) {
        super.share(context, intent, lifecycle, sharable)

        val story = (sharable as? FeedStorySharable)?.entity as? ShareStory
        // The report follows super.share, so it is sent after the base target has started its
        // share.
        story?.id?.let { id ->
            AppComponent.get().feedActionListener.onShare(ShareInfo.Type.More, id)
        }
    }
}
