/*
 * Qzone target from the share library, given this app's icon and padding dimension.
 */
package com.zhihu.daily.android.epic.share

import com.zhihu.android.library.sharecore.share.QzoneTarget
import com.zhihu.daily.android.R

object QzoneShareItem : QzoneTarget() {
    override fun getIconRes() = R.drawable.zhdaily_share_logo_qqzone

    override fun getBadgeRes() = R.dimen.epic_share_item_padding
}
