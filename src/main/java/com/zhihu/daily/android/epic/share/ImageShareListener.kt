package com.zhihu.daily.android.epic.share

import android.content.Context
import android.content.Intent
import com.zhihu.android.base.FileUris
import com.zhihu.android.library.sharecore.util2.ShareHelper
import com.zhihu.android.picture.OnShareListener
import com.zhihu.android.picture.model.SavedImage

/**
 * Hands the image that the viewer wrote for sharing to the system share sheet.
 */
class ImageShareListener : OnShareListener {

    override fun onShare(context: Context, image: SavedImage, url: String?) {
        ShareHelper.startImageShare(context, FileUris.getUriForFile(image.file), null, Intent())
    }

    override fun onShareAsEmoji(context: Context, image: SavedImage, url: String?) = onShare(context, image, url)
}
