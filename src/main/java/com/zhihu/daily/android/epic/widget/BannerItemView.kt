/*
 * Shows one banner story: a hero image, a title, an optional hint, and a mask whose background
 * fades from transparent into the story's color. bind needs onFinishInflate to have found the
 * child views first. Each bind builds a new mask drawable, and its ShaderFactory is asked for a
 * fresh gradient whenever the drawable is sized.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zhihu.android.base.util.ScreenUtils
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.picture.ImageUrlResizer
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.entity.FeedStory

/**
 * @className BannerItemView
 * @packageName com.zhihu.daily.android.epic.widget
 */
class BannerItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    companion object {
        private val gradientOffsetY: Int by lazy(GradientOffsetYSource)
    }

    /**
     * The gradient runs top to bottom and reaches the full color gradientOffsetY pixels above the
     * bottom, then clamps. For a height of 300 and an offset of 60, the second stop is 1 - 60/300
     * = 0.8.
     */
    class GradientShaderFactory(private val gradientColor: Int) : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader {
            return LinearGradient(
                width.toFloat() / 2, 0f,
                width.toFloat() / 2, height.toFloat(),
                intArrayOf(Color.TRANSPARENT, gradientColor),
                floatArrayOf(0f, 1 - gradientOffsetY / height.toFloat()),
                Shader.TileMode.CLAMP,
            )
        }
    }

    private lateinit var heroView: ZDDraweeView
    private lateinit var titleView: TextView
    private lateinit var hintView: TextView
    private lateinit var maskView: View
    private lateinit var story: FeedStory

    override fun onFinishInflate() {
        super.onFinishInflate()
        heroView = findViewById(R.id.hero_view)
        titleView = findViewById(R.id.title_view)
        maskView = findViewById(R.id.mask)
        hintView = findViewById(R.id.hint_view)
    }

    fun bind(story: FeedStory) {
        this.story = story
        titleView.text = story.title
        // The screen width is both the resize target and both load dimensions below, so the image
        // is requested as a square one screen-width wide.
        val originalWidth = ScreenUtils.getScreenWidth(context)
        val resizedUrl = if (story.image.isNullOrEmpty()) {
            null
        } else {
            ImageUrlResizer.resize(story.image, originalWidth)
        }
        if (Logger.isEnabled()) {
            Logger.debug("BannerItemView", "resized url: $resizedUrl")
        }
        heroView.loadResized(
            resizedUrl,
            originalWidth,
            originalWidth,
        )
        // Visibility is set in both branches, so a view rebound to a story without a hint does not
        // keep the earlier hint showing.
        if (story.hint.isNullOrEmpty()) {
            hintView.setVisible(false)
        } else {
            hintView.setVisible(true)
            hintView.text = story.hint
        }
        applyGradient(story.color)
    }

    private fun applyGradient(color: Int) {
        val shaderFactory = GradientShaderFactory(color)
        val drawable = ShapeDrawable(RectShape())
        drawable.shaderFactory = shaderFactory
        maskView.background = drawable
    }

    /**
     * Read from the app's resources once, on first use of gradientOffsetY, and then shared by all
     * banner items.
     */
    private object GradientOffsetYSource : Function0<Int> {
        override fun invoke(): Int {
            return App.get().resources.getDimensionPixelSize(R.dimen.epic_gradient_y_offset)
        }
    }
}
