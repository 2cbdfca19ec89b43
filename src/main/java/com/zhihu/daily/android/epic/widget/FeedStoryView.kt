/*
 * Renders one story row: a title whose colour shows whether the story was read, a square
 * thumbnail, an optional hint and an optional divider. Child views are found once in
 * onFinishInflate, and bind then fills them from a FeedStoryBase. setShowDivider must be called
 * before bind, because bind reads that flag.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.zhihu.android.base.widget.ZHTextView
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.picture.PictureUtils
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.ReadPayload

class FeedStoryView(context: Context?, attrs: AttributeSet?) : FeedCardView<FeedStoryBase>(context, attrs) {

    companion object {
        /**
         * Computed from app resources on first use and shared by all rows. It is used as both the
         * width and the height of the thumbnail.
         */
        private val storyImageViewSize by lazy { App.get().resources.getDimensionPixelSize(R.dimen.epic_story_image_size) }
    }

    private var titleView: ZHTextView? = null
    private var imageView: ZDDraweeView? = null
    private var hintView: TextView? = null
    private var divider: View? = null
    private var showDivider = false

    fun setShowDivider(show: Boolean) {
        showDivider = show
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(R.id.title_text_view)
        imageView = findViewById(R.id.image_view)
        hintView = findViewById(R.id.hint_text_view)
        divider = findViewById(R.id.divider)
    }

    fun bind(feed: FeedStoryBase, position: Int, payloads: List<Any>?) {
        // A read-status payload means the story was just read, so the title dims without asking
        // readItemsRepository.
        val updateOnlyReadStatus = payloads?.contains(ReadPayload) == true
        titleView?.setTextColorRes(
            when {
                updateOnlyReadStatus || AppComponent.get().readItemsRepository.isRead(feed.storyId) -> R.color.GBK06A
                else -> R.color.GBK02A
            }
        )
        // A read-status update stops here, leaving the text, image, hint and divider as they were
        // last bound.
        if (updateOnlyReadStatus) return

        titleView?.text = feed.title
        val url = when {
            // A missing or empty image gives a null url, which is still passed to loadResized.
            !feed.image.isNullOrEmpty() -> PictureUtils.resizeUrl(feed.image, storyImageViewSize)
            else -> null
        }
        if (Logger.isEnabled()) {
            Logger.d("FeedStoryView", "resized url: $url")
        }
        imageView?.loadResized(url, storyImageViewSize, storyImageViewSize)
        when {
            feed.hint.isNullOrEmpty() -> hintView?.setVisible(false)
            else -> {
                hintView?.setVisible(true)
                hintView?.text = feed.hint
            }
        }
        // When the flag is off, the divider keeps whatever visibility it already had. When the
        // flag is on, only the first row hides it.
        if (showDivider) {
            divider?.setVisible(position != 0)
        }
    }
}
