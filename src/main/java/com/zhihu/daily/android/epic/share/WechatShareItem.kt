package com.zhihu.daily.android.epic.share

import com.zhihu.android.library.sharecore.share.WechatFriendsTarget
import com.zhihu.daily.android.R

/**
 * WeChat friends target from the share library, given this app's icon and padding dimension.
 */
object WechatShareItem : WechatFriendsTarget() {
    override fun getIconRes() = R.drawable.zhdaily_share_logo_wechat

    override fun getBadgeRes() = R.dimen.epic_share_item_padding
}
