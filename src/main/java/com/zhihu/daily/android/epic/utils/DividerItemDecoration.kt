/*
 * Draws a line under each attached list item except the last and adds the divider's height below
 * every item. The thickness is read once per process from a dimension resource and shared by all
 * instances. The color is resolved from the list's context on each draw pass. With exactly one
 * attached child, no lines are drawn and no extra space is added.
 */
package com.zhihu.daily.android.epic.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App

class DividerItemDecoration : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint()

    init {
        paint.strokeWidth = readDividerHeight().toFloat()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        parent.context?.let {
            paint.color = ContextCompat.getColor(it, R.color.GBK09B)
        } ?: return

        if (parent.childCount == 1) {
            return
        }

        // Example: with four attached children, lines go under children 0, 1 and 2. Each line sits
        // at its child's bottom edge and runs to the child's right edge.
        for (i in 0 until parent.childCount - 1) {
            parent.getChildAt(i).apply {
                c.save()
                c.translate(0f, top.toFloat() + height)
                c.drawLine(0f, 0f, right.toFloat(), 0f, paint)
                c.restore()
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (parent.childCount == 1) {
            return
        }

        outRect.bottom += readDividerHeight()
    }

    companion object {
        private val dividerHeightLazy: Lazy<Int> = lazy {
            App.instance.resources.getDimensionPixelSize(R.dimen.story_list_divider_height)
        }

        private fun readDividerHeight() = dividerHeightLazy.value
    }
}
