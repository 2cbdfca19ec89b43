/*
 * Footer card at the end of a feed that shows either a progress bar or a hint text, both looked up
 * once after inflation. setLoading switches between them so only one of the two is visible, and
 * setHintText fills the hint.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.Feed

class FeedFooterView(context: Context?, attrs: AttributeSet?) : FeedCardView<Feed>(context, attrs) {

    companion object
    
    private var progressBar: View? = null
    private var noMoreHint: TextView? = null
    private var loading = false
    
    override val isRippleEnabled get() = loading


    override fun onFinishInflate() {
        super.onFinishInflate()
        progressBar = findViewById(R.id.progress_bar)
        noMoreHint = findViewById(R.id.no_more_hint)
    }

    fun setLoading(loading: Boolean) {
        progressBar?.setVisible(loading)
        noMoreHint?.setVisible(!loading)
    }

    fun setHintText(textRes: Int) {
        // Zero is not a valid resource id, so it clears the hint rather than looking up a string.
        if (textRes != 0) {
            noMoreHint?.setText(textRes)
        } else {
            noMoreHint?.text = ""
        }
    }
}
