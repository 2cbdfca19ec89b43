/*
 * Holds one feed row and forwards taps on story rows to the OnFeedClickListener. On a
 * FeedStoryView the click listener and the touch listener share longPressed: onDown clears it and
 * onLongPress sets it, so the click that ends a long press is dropped. bind stores the current
 * feed so these callbacks act on whatever row the recycled holder shows now, and then hands
 * drawing to the story or banner view's own bind.
 */
package com.zhihu.daily.android.epic.adapter

import android.content.Context
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.epic.entity.Feed
import com.zhihu.daily.android.epic.entity.FeedBanner
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.widget.FeedBannerView
import com.zhihu.daily.android.epic.widget.FeedCardView
import com.zhihu.daily.android.epic.widget.FeedStoryView

/**
 * [RecyclerView] 的 [ViewHolder]
 */
open class FeedViewHolder(context: Context,
                     feedView: FeedCardView<*>,
                     private val viewMode: Int,
                     private val listener: FeedRecyclerAdapter.OnFeedClickListener?) : RecyclerView.ViewHolder(feedView as View) {

    private var feed: Feed? = null

    private var longPressed = false

    init {
        if (feedView is FeedStoryView) {
            feedView.setOnClickListener {
                if (!longPressed) {
                    (feed as? FeedStoryBase)?.let {
                        listener?.onStoryClick(it, false)
                    }
                }
            }
            // 注册Touch事件
            feedView.setOnTouchListener({ _, event -> gestureDetector.onTouchEvent(event) })
        }
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent?) {
            // The flag is set even when long-press actions are off, so the click that follows is
            // still suppressed.
            longPressed = true

            val current = feed
            // viewMode 的最低位开启长按操作
            if (viewMode and 1 != 0 && current is FeedStoryBase) {
                itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                listener?.onStoryLongPress(current)
            }
        }

        override fun onDown(e: MotionEvent?): Boolean {
            // The default onDown returns false, so the touch is not consumed and the view's click
            // listener still fires.
            longPressed = false
            return super.onDown(e)
        }
    })

    /**
     * 将 [feed] 绑定到当前 item
     */
    fun bind(feed: Feed, adapterPosition: Int, showItemDivider: Boolean, payloads: List<Any>) {
        // Date rows are neither a story nor a banner view, so for them this stored feed is the
        // only effect.
        this.feed = feed

        val currentItem: View = itemView
        if (currentItem is FeedStoryView) {
            currentItem.setShowDivider(showItemDivider)
            // The cast relies on the adapter inflating story views only for FeedStoryBase rows.
            currentItem.bind(feed as FeedStoryBase, adapterPosition, payloads)
        } else if (currentItem is FeedBannerView) {
            currentItem.bind(feed as FeedBanner, adapterPosition, payloads)
        }
    }
}
