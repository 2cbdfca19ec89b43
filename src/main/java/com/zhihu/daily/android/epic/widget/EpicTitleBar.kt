/*
 * Title bar that inflates its layout on a GBK99A background and shows a title taken from the
 * titleBarTitle attribute or from setTitle. A back tap calls listener.onBackClick when a listener
 * is set; otherwise it finishes the host activity if the context is a BaseActivity.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zhihu.android.base.widget.ZHConstraintLayout
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.BaseActivity

class EpicTitleBar(context: Context?, attrs: AttributeSet?) :
        ZHConstraintLayout(context, attrs) {

    private var titleView: TextView
    var listener: TitleBarListener? = null

    init {
        setBackgroundResource(R.color.GBK99A)
        LayoutInflater.from(context!!).inflate(R.layout.epic_layout_title_bar, this, true)
        titleView = findViewById(R.id.title_view)
        findViewById<View>(R.id.back_button).apply {
            setOnClickListener {
                // With no listener and a context that is not a BaseActivity, the tap does nothing.
                listener ?: run {
                    (context as? BaseActivity)?.finish()
                    return@setOnClickListener
                }
                listener?.onBackClick()
            }
        }
        // A missing or empty value keeps the layout's text.
        context.obtainStyledAttributes(attrs, R.styleable.S).apply {
            getString(R.styleable.S_titleBarTitle).let {
                if (!it.isNullOrEmpty()) titleView.text = it
            }
        }.recycle()

    }

    interface TitleBarListener {
        fun onBackClick()
    }

    /**
     * Unlike the attribute path, this overwrites the layout's text even when the title is null or
     * empty.
     */
    fun setTitle(title: String?) {
        titleView.text = title
    }

}
