/*
 * Vertical, centred button with an icon above a title, inflated from epic_layout_profile_button.
 * The title comes from android:text and the icon from profileButtonIcon in the XML attributes, and
 * setContent later replaces both from resource ids.
 */
package com.zhihu.daily.android.epic.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zhihu.android.base.widget.ZHImageView
import com.zhihu.android.base.widget.ZHLinearLayout2
import com.zhihu.daily.android.R

@SuppressLint("CustomViewStyleable")
class ProfileButton constructor(
        context: Context?, attrs: AttributeSet?
) : ZHLinearLayout2(context, attrs) {

    private var iconView: ZHImageView
    private var titleView: TextView

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER

        // The context must be non-null, or this line throws.
        LayoutInflater.from(context!!).inflate(R.layout.epic_layout_profile_button, this, true)

        iconView = findViewById(R.id.icon_view)
        titleView = findViewById(R.id.title_view)

        // 基础属性，来自系统
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            titleView.text = getString(0)
            recycle()
        }

        context.obtainStyledAttributes(attrs, R.styleable.ProfileButton).run {
            // The default is 0 when unset.
            iconView.setImageResource(getResourceId(R.styleable.ProfileButton_profileButtonIcon, 0))
            iconView.setTintColor(R.color.GBK02A)
            recycle()
        }
    }

    fun setContent(textRes: Int, iconRes: Int) {
        iconView.setImageResource(iconRes)
        titleView.setText(textRes)
    }
}
