/*
 * Draws a translucent shade over the bottom of an oval-shaped area, for laying over an avatar.
 * Each onDraw rebuilds an oval path at the current size, clips the canvas to it, and fills the
 * lower 40% band with a fixed color, using a paint that all instances share.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zhihu.android.base.view.ZHView

/**
 * @className AvatarMaskView
 * @packageName com.zhihu.daily.android.epic.widget
 */
class AvatarMaskView(context: Context?, attrs: AttributeSet?) : ZHView(context, attrs) {
    companion object {
        /**
         * Shared by every instance, so its color is set again on each draw before use.
         */
        private val maskPaint: Paint = Paint().apply {
            this.style = Paint.Style.FILL
            this.isAntiAlias = true
        }
    }

    private val rect = RectF()

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        path.reset()
        path.addOval(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        canvas.clipPath(path)
        // Shade the lower 40% of the oval
        rect.set(
            0f,
            height * 0.6f,
            width.toFloat(),
            height.toFloat(),
        )
        maskPaint.color = 0x4c000000
        canvas.drawRect(rect, maskPaint)
    }
}
