package com.zhihu.daily.android.epic.share

import com.zhihu.android.library.sharecore.share.WeiboTarget
import com.zhihu.daily.android.R

/**
 * Weibo share target that supplies this app's own icon and badge resources.
 */
object WeiboShareItem : WeiboTarget() {
    override val iconRes: Int
        get() = R.drawable.zhdaily_share_logo_sinaweibo

    override val badgeRes: Int
        get() = R.dimen.epic_share_item_padding
}
