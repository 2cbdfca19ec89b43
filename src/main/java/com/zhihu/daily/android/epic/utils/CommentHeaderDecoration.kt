/*
 * Draws section headers in a list whose adapter is a CommentsAdapter. One header goes above the
 * first comment and one where long comments give way to short ones. getItemOffsets reserves
 * headerHeight of top space above those items, and onDrawOver paints one reused CommentHeaderView
 * into that gap, filled with the long or short count. Both do nothing while either count is still
 * the default -1.
 */
package com.zhihu.daily.android.epic.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.adapter.CommentsAdapter
import com.zhihu.daily.android.epic.widget.CommentHeaderView

/**
 * A value of -1 in either count means it is unknown and turns off every header, both the offsets
 * and the drawing.
 */
class CommentHeaderDecoration(private var longCount: Int = -1,
                              private var shortCount: Int = -1
) : RecyclerView.ItemDecoration() {
    /**
     * Created on the first draw and reused for every header. It is re-measured and laid out again
     * before each draw.
     */
    private var headerView: CommentHeaderView? = null

    /**
     * Only stores the count. The new value shows up on the next decoration pass.
     */
    fun setLongCount(longCount: Int) {
        this.longCount = longCount
    }

    fun setShortCount(shortCount: Int) {
        this.shortCount = shortCount
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val context = parent.context ?: return
        val adapter = parent.adapter as? CommentsAdapter ?: return
        // The header view is never attached to a window, so it must be measured and laid out by
        // hand before draw renders anything.
        if (headerView == null) {
            headerView = CommentHeaderView(context, null).also {
                it.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, parent.width, headerHeight)
            }
        }
        (0 until parent.childCount).forEach { index ->
            val view = parent.getChildAt(index)
            if (longCount == -1 || shortCount == -1) {
                // Because forEach is inline, this return leaves onDrawOver entirely, so nothing is
                // drawn for any child.
                return
            }
            val adapterPosition = parent.getChildAdapterPosition(view)
            // A header goes above an item when the item before it is null and the item itself is
            // not, which marks the first comment. It also goes above a short comment that directly
            // follows a long one.
            val currentItem = adapter.getCommentAt(adapterPosition)
            val previousItem = adapter.getCommentAt(adapterPosition - 1)
            if (previousItem == null && currentItem != null) {
                c.save()
                // Shifts up by headerHeight so the header fills the top offset added in
                // getItemOffsets. For example, a child at top 340 with a 40 px header is drawn
                // from 300 to 340.
                c.translate(0f, view.top.toFloat() - headerHeight)
                headerView?.apply {
                    measure(View.MeasureSpec.makeMeasureSpec(view.width,
                            View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY))
                    layout(0, 0, view.width, headerHeight)
                    // The text follows the current item, so a header above a short comment shows
                    // the short-comment title and shortCount.
                    setHeaderText(getHeaderText(currentItem.isLong))
                    draw(c)
                }
                c.restore()
            } else if (previousItem != null && previousItem.isLong &&
                    currentItem != null && !currentItem.isLong) {
                c.save()
                c.translate(0f, view.top.toFloat() - headerHeight)
                headerView?.apply {
                    measure(View.MeasureSpec.makeMeasureSpec(view.width,
                            View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY))
                    layout(0, 0, view.width, headerHeight)
                    setHeaderText(getHeaderText(currentItem.isLong))
                    draw(c)
                }
                c.restore()
            }
        }
    }

    /**
     * Picks the long or short title resource and formats it with the matching count. For example,
     * isLong false uses comment_short_comments with shortCount.
     */
    private fun getHeaderText(isLong: Boolean): String {
        val title = if (isLong) R.string.epic_comment_long_header else R.string.comment_short_comments
        val count = if (isLong) longCount else shortCount
        return App.get().getString(title, count)
    }

    /**
     * Uses the same two conditions as onDrawOver. If they differ, headers overlap items or leave
     * blank gaps.
     */
    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (longCount == -1 || shortCount == -1) {
            return
        }
        val adapter = parent.adapter as? CommentsAdapter ?: return
        val adapterPosition = parent.getChildAdapterPosition(view)
        val currentItem = adapter.getCommentAt(adapterPosition)
        val previousItem = adapter.getCommentAt(adapterPosition - 1)
        if (previousItem == null && currentItem != null) {
            outRect.top += headerHeight
        } else if (previousItem != null && previousItem.isLong &&
                currentItem != null && !currentItem.isLong) {
            outRect.top += headerHeight
        }
    }

    companion object {
        /**
         * Read from resources on first use and then shared by every instance.
         */
        private val headerHeightLazy = lazy {
            App.get().resources.getDimensionPixelSize(R.dimen.epic_comment_header_height)
        }

        private val headerHeight by headerHeightLazy
    }
}
