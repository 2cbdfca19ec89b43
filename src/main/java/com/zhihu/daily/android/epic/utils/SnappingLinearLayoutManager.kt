/*
 * A LinearLayoutManager whose smooth scrolls end with the target item aligned to the start edge,
 * on both the vertical and horizontal axes. Each smoothScrollToPosition call builds a new
 * SnappingScroller. The scroller asks the owning layout manager for the scroll direction.
 */
package com.zhihu.daily.android.epic.utils

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnappingLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = SnappingScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private inner class SnappingScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Delegates to the outer LinearLayoutManager, which accounts for orientation and
         * reverseLayout.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference() = SNAP_TO_START

        override fun getHorizontalSnapPreference() = SNAP_TO_START
    }
}
