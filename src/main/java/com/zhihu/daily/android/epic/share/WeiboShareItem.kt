/*
 * Points the Weibo share target at this app's Weibo logo drawable and overrides its badge
 * resource.
 */
package com.zhihu.daily.android.epic.share

import com.zhihu.android.library.sharecore.share.WeiboTarget
import com.zhihu.daily.android.R

object WeiboShareItem : WeiboTarget() {
    override fun getIconRes() = R.drawable.zhdaily_share_logo_sinaweibo

    override fun getBadgeRes() = R.dimen.epic_share_item_padding
}
