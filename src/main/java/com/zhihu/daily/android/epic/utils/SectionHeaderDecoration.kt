/*
 * Labels the first item of a list with one header above it and another below it. The top header
 * uses the epic_my_comment string and the bottom one uses epic_their_comments. getItemOffsets adds
 * headerHeight to both the top and bottom of position 0, and onDrawOver paints one reused
 * CommentHeaderView into each of those gaps.
 */
package com.zhihu.daily.android.epic.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.widget.CommentHeaderView

class SectionHeaderDecoration : RecyclerView.ItemDecoration() {

    private var headerView: CommentHeaderView? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val context = parent.context ?: return
        // Created once. It is never attached to a window, so it is measured and laid out by hand.
        if (headerView == null) {
            headerView = CommentHeaderView(context, null).also {
                it.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, parent.width, headerHeight)
            }
        }
        (0 until parent.childCount).forEach { index ->
            val view = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(view)
            // Only position 0 gets headers, and only while it is attached as a child.
            if (position == 0) {
                c.save()
                // Above the item, the header shifts up by headerHeight into the added top offset.
                // For example, a top of 40 with a 40 px header draws from 0 to 40.
                c.translate(0f, view.top.toFloat() - headerHeight)
                drawHeader(view, c, true)
                c.restore()
                c.save()
                // Below the item, the header starts at the item's bottom and fills the added
                // bottom offset.
                c.translate(0f, view.bottom.toFloat())
                drawHeader(view, c, false)
                c.restore()
            }
        }
    }

    /**
     * Re-measures to the item's width on every call, so the header follows width changes. isMine
     * selects the text.
     */
    private fun drawHeader(
            view: View,
            canvas: Canvas,
            isMine: Boolean
    ) {
        headerView?.apply {
            measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY))
            layout(0, 0, view.width, headerHeight)
            setHeaderText(getHeaderText(isMine))
            draw(canvas)
        }
    }

    private fun getHeaderText(isMine: Boolean): String {
        val titleId = if (isMine) R.string.epic_my_comment else R.string.epic_their_comments
        return App.get().getString(titleId)
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // These offsets must match the two gaps onDrawOver paints into. Other rows get no extra
        // space.
        if (position == 0) {
            outRect.top += headerHeight
            outRect.bottom += headerHeight
        }
    }

    companion object {
        private val headerHeightLazy = lazy {
            App.get().resources.getDimensionPixelSize(R.dimen.epic_comment_header_height)
        }

        private val headerHeight by headerHeightLazy
    }
}
