/*
 * Draws a row of rounded page dots where the dot being left shrinks and dims while the dot being
 * entered widens and brightens. Callers set the count and then send either discrete selections
 * through setCurrentItem or scroll progress through onPageScrolled. Both only store two indices
 * and an offset and then invalidate, and drawIndicators works out every width and alpha from that
 * state.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.zhihu.android.base.view.ZHView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App

/**
 * @className BannerIndicatorView
 * @packageName com.zhihu.daily.android.epic.widget
 */
class BannerIndicatorView(context: Context?, attrs: AttributeSet?) : ZHView(context, attrs) {

    companion object {
        /**
         * These pixel sizes are read from the app's resources on first access and are then shared
         * by all instances.
         */
        private val dotMargin: Int by lazy(IndicatorMargin)
        private val dotHeight: Int by lazy(IndicatorHeight)
        private val barWidth: Int by lazy(IndicatorMaxWidth)
        private val cornerRadius: Float
            get() = dotHeight / 2f
    }

    private var dotCount: Int = 0
    private val dotPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    fun setDotCount(count: Int) {
        dotCount = count
        invalidate()
    }

    /**
     * A value of -1 matches no dot, so until a selection or a scroll arrives every dot is drawn at
     * its plain size and alpha.
     */
    private var selectedIndex: Int = -1
    private var fromIndex: Int = -1
    private var toIndex: Int = -1
    private var positionOffset: Float = -1f
    fun setCurrentItem(itemIndex: Int) {
        if (itemIndex < 0 || dotCount < itemIndex || selectedIndex == itemIndex) return
        fromIndex = selectedIndex
        toIndex = itemIndex
        // An offset of 1 draws the new dot at its full extra width and full alpha, while the
        // previous dot collapses to a plain dot.
        positionOffset = 1f
        selectedIndex = toIndex
        invalidate()
    }

    fun onPageScrolled(fromIndex: Int, toIndex: Int, offset: Float) {
        this.fromIndex = fromIndex
        this.toIndex = toIndex
        this.positionOffset = offset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawIndicators(canvas)
    }

    private val indicatorRect = RectF()

    /**
     * Take barWidth 20, dotHeight 6 and offset 0.25. The from dot is 20*0.75+6 = 21 px wide at
     * alpha 96+127 = 223, and the to dot is 6+5 = 11 px wide at alpha 32+127 = 159. Every other
     * dot stays 6 px wide at alpha 127.
     */
    private fun drawIndicators(canvas: Canvas) {
        val offset = positionOffset
        val reversedOffset = 1 - offset

        canvas.save()
        indicatorRect.set(0f, 0f, 0f, dotHeight.toFloat())

        for (index in 0 until dotCount) {
            // 先绘制底盘
            if (index == fromIndex) {
                indicatorRect.right = barWidth * reversedOffset + dotHeight
            } else if (index == toIndex) {
                indicatorRect.right = dotHeight.toFloat() + barWidth * offset
            } else {
                indicatorRect.right = dotHeight.toFloat()
            }

            if (index == fromIndex) {
                dotPaint.alpha = (128 * reversedOffset).toInt() + 127
            } else if (index == toIndex) {
                dotPaint.alpha = (128 * offset).toInt() + 127
            } else {
                dotPaint.alpha = 127
            }
            canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, dotPaint)
            // Each step moves the origin by the width just drawn plus the margin, so widening one
            // dot pushes the later dots right. The earlier save and the restore undo the total
            // shift.
            canvas.translate(indicatorRect.width() + dotMargin, 0f)
        }
        canvas.restore()
    }

    private object IndicatorMargin : Function0<Int> {
        override fun invoke(): Int {
            return App.get().resources.getDimensionPixelSize(R.dimen.indicator_margin)
        }
    }

    private object IndicatorHeight : Function0<Int> {
        override fun invoke(): Int {
            return App.get().resources.getDimensionPixelSize(R.dimen.indicator_height)
        }
    }

    private object IndicatorMaxWidth : Function0<Int> {
        override fun invoke(): Int {
            return App.get().resources.getDimensionPixelSize(R.dimen.indicator_max_width)
        }
    }
}
