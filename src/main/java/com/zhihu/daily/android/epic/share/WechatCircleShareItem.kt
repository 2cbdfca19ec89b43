package com.zhihu.daily.android.epic.share

import com.zhihu.android.library.sharecore.share.WechatMomentTarget
import com.zhihu.daily.android.R

/**
 * WeChat Moments target from the share library, given this app's icon and padding dimension.
 */
object WechatCircleShareItem : WechatMomentTarget() {
    override fun getIconRes() = R.drawable.zhdaily_share_logo_wechatcircle

    override fun getBadgeRes() = R.dimen.epic_share_item_padding
}
