/*
 * Header row for comments. The constructor inflates its layout straight into this frame, keeps the
 * text view and sets a fixed background color. Callers then set the label and may reveal the
 * divider and the arrow.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zhihu.daily.android.R
import com.zhihu.android.library.sharecore.util.setVisible

/**
 * @className CommentHeaderView
 * @packageName com.zhihu.daily.android.epic.widget
 */
class CommentHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val headerTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.epic_layout_comment_header, this, true)
        headerTextView = findViewById(R.id.headerTextView)
        setBackgroundColor(ContextCompat.getColor(context, R.color.GBK99A))
    }

    fun setHeaderText(headerText: String) {
        headerTextView.text = headerText
    }

    /**
     * Both views are looked up again on every call, and nothing here hides them afterwards.
     */
    fun showDividerAndArrow() {
        findViewById<View>(R.id.dividerView).setVisible(true)
        findViewById<View>(R.id.arrowView).setVisible(true)
    }
}
