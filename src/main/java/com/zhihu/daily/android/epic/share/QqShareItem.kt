/*
 * QQ target from the share library, given this app's icon and padding dimension.
 */
package com.zhihu.daily.android.epic.share

import com.zhihu.android.library.sharecore.share.QqTarget
import com.zhihu.daily.android.R

object QqShareItem : QqTarget() {
    override fun getIconRes() = R.drawable.zhdaily_share_logo_qq

    override fun getBadgeRes() = R.dimen.epic_share_item_padding
}
