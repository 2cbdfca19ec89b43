package com.zhihu.daily.android.epic.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.zhihu.android.base.widget.ZHConstraintLayout
import com.zhihu.android.base.widget.ZHImageView
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.daily.android.R

@SuppressLint("CustomViewStyleable")
class SettingsItem constructor(
        context: Context?, attrs: AttributeSet?
) : ZHConstraintLayout(context, attrs) {

    private var titleView: TextView
    private var subTitleView: TextView
    private var actionHintView: TextView
    private var switchView: SwitchCompat?
    private var messageView: TextView
    private var arrowView: ZHImageView

    /**
     * With the switch shown, a row click toggles the switch, and both row and switch clicks report
     * its new isChecked. A click on the switch itself has already toggled it by then.
     */
    private val clickListener = OnClickListener {
        switchView?.run {
            if (visibility == View.VISIBLE) {
                this@SettingsItem.setChecked(if (it === this) isChecked else !isChecked).also { listener?.onCheckedChange(isChecked) }
            } else {
                // Without a switch, any click goes to onItemClick.
                listener?.onItemClick()
            }
        }
    }

    var listener: SettingsItemListener? = null

    init {
        setBackgroundResource(R.drawable.epic_ripple_card)

        LayoutInflater.from(context!!).inflate(R.layout.epic_layout_settings_item, this, true)

        titleView = findViewById(R.id.title_view)
        subTitleView = findViewById(R.id.sub_title_view)
        actionHintView = findViewById(R.id.action_hint_view)
        switchView = findViewById<SwitchCompat>(R.id.switch_view)
        messageView = findViewById(R.id.message_view)
        arrowView = findViewById(R.id.arrow_view)

        context.obtainStyledAttributes(attrs, R.styleable.SettingsItem).run {
            // Missing or empty text hides the view.
            bindText(getString(R.styleable.SettingsItem_settingsItemTitle), titleView)
            bindText(getString(R.styleable.SettingsItem_settingsItemSubTitle), subTitleView)
            bindText(getString(R.styleable.SettingsItem_settingsItemActionHint), actionHintView)

            // The arrow is shown only when there is action hint text.
            arrowView.visibility = actionHintView.visibility
            arrowView.setTintColor(R.color.GBK08A)

            // The default of false hides the switch.
            val enableSwitch = getBoolean(R.styleable.SettingsItem_settingsItemEnableSwitch, false)
            switchView!!.setVisible(enableSwitch)

            if (enableSwitch) {
                // The switch handles its own clicks, so they are sent to the same listener as a
                // row click, with the switch as the clicked view.
                switchView!!.setOnClickListener(clickListener)
            }

            recycle()
        }

        setOnClickListener(clickListener)
    }

    fun setChecked(checked: Boolean) {
        switchView?.isChecked = checked
    }

    /**
     * 如果 count 小于等于 0 会隐藏标记
     */
    fun setMessageCount(count: Int) {
        // Zero or negative counts hide the badge.
        if (count <= 0) {
            messageView.setVisible(false)
        } else {
            messageView.setVisible(true)
            messageView.text = count.toString()
        }
    }

    /**
     * Hides the view for null or empty text and sets the text otherwise.
     */
    private fun bindText(text: String?, view: TextView) {
        val show = !text.isNullOrEmpty()

        view.setVisible(show)
        if (show) {
            view.text = text
        }
    }

    interface SettingsItemListener {
        fun onItemClick()
        fun onCheckedChange(value: Boolean)
    }
}
