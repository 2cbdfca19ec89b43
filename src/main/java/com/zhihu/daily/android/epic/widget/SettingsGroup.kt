/*
 * Vertical layout that draws horizontal divider lines over its children. Which dividers appear is
 * set by a bit mask read once from the settingsGroupDividers attribute. The line colour follows
 * dark mode, picked at construction and again whenever resetStyle runs, which also redraws.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.base.widget.ZHLinearLayout2
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App

class SettingsGroup constructor(
        context: Context, attrs: AttributeSet?) : ZHLinearLayout2(context, attrs) {

    private val dividerPaint = Paint().apply {
        // The stroke width is the divider height dimension read from the application's resources,
        // not from the view's context.
        strokeWidth = App.instance.resources.getDimensionPixelSize(R.dimen.epic_divider_height).toFloat()
        isAntiAlias = true
    }

    /**
     * 用于存储在哪些位置画横向 Divider
     */
    private var flags = 0

    init {
        setWillNotDraw(false)
        orientation = LinearLayout.VERTICAL

        context.obtainStyledAttributes(attrs, R.styleable.SettingsGroup).run {
            // Bits: 1 shl 8 (256) draws the top line, 1 shl 4 (16) the lines between, and 1 shl 0
            // (1) the bottom line; for example 273 draws all three, and the default 0 draws none.
            flags = getInt(R.styleable.SettingsGroup_settingsGroupDividers, 0)
            recycle()
        }

        updateColor()
    }

    private fun updateColor() {
        dividerPaint.color =
                if (ThemeManager.isDarkMode()) {
                    ContextCompat.getColor(App.instance, R.color.BK11)
                } else {
                    ContextCompat.getColor(App.instance, R.color.BK09)
                }
    }

    override fun resetStyle() {
        super.resetStyle()

        updateColor()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the dividers lie on top of them.
        super.dispatchDraw(canvas)

        if (isInEditMode) return

        val drawTop = flags and F_DIVIDER_TOP != 0
        val drawBetween = flags and F_DIVIDER_BETWEEN != 0
        val drawBottom = flags and F_DIVIDER_BOTTOM != 0

        // Lines are centred on the stroke, so moving the top and bottom lines in by half the width
        // keeps the whole stroke inside the view.
        val offset = dividerPaint.strokeWidth / 2f

        // For top
        if (drawTop) {
            canvas.drawLine(0f, offset, width.toFloat(), offset, dividerPaint)
        }

        // For between
        run {
            canvas.save()
            if (drawBetween) {
                for (index in 0 until childCount - 1) {
                    val child = getChildAt(index)

                    // Translations add up, so each line sits at the running sum of child heights;
                    // children of heights 48, 48 and 48 get lines at y 48 and 96. restore undoes
                    // the shift before the bottom line.
                    canvas.translate(0f, child.height.toFloat())
                    canvas.drawLine(0f, 0f, width.toFloat(), 0f, dividerPaint)
                }
            }
            canvas.restore()
        }

        // For bottom
        if (drawBottom) {
            canvas.drawLine(0f, height.toFloat() - offset, width.toFloat(),
                    height.toFloat() - offset, dividerPaint)
        }
    }

    companion object {
        /**
         * 画顶部 Divider
         */
        private const val F_DIVIDER_TOP = 1 shl 8

        /**
         * 画底部 Divider
         */
        private const val F_DIVIDER_BOTTOM = 1 shl 0

        /**
         * 画子项中间 Divider
         */
        private const val F_DIVIDER_BETWEEN = 1 shl 4
    }
}
