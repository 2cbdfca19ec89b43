/*
 * Builds the home title bar from epic_layout_home_title_bar and routes clicks to an optional
 * HomeTitleBarListener. The avatar reports onAvatarClick, a click elsewhere on the bar reports
 * onBarClick, and with no listener set, clicks do nothing. updateDate fills in the day, the month
 * name and a time-of-day greeting from the current time, while setDotVisible and setAvatar change
 * the dot and the avatar image. In the layout editor updateDate runs once, so the preview shows
 * text.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.daily.android.R
import java.text.SimpleDateFormat
import java.util.Calendar

class HomeTitleBar constructor(
        context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var listener: HomeTitleBarListener? = null

    private val dateView: TextView
    private val monthView: TextView
    private val helloView: TextView
    private val avatarView: SimpleDraweeView
    private val dotView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.epic_layout_home_title_bar, this, true)

        dateView = findViewById(R.id.date_text_view)
        monthView = findViewById(R.id.month_text_view)
        helloView = findViewById(R.id.hello_text_view)
        avatarView = findViewById(R.id.avatar_view)
        dotView = findViewById(R.id.dot_view)

        setOnClickListener { listener?.onBarClick() }
        avatarView.setOnClickListener { listener?.onAvatarClick() }

        if (isInEditMode) {
            // 测试用数据
            updateDate()
        }
    }

    fun updateDate() {
        // Day, month and hour come from the calendar of a newly made default date format.
        SimpleDateFormat.getDateInstance().calendar.run {

            val day = get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH counts from 0, so adding 1 matches the keys 1 to 12 of monthNames;
            // March gives 2, then 3, then month_march.
            val month = get(Calendar.MONTH) + 1
            val hour = get(Calendar.HOUR_OF_DAY)

            dateView.text = day.toString()
            monthView.setText(monthNames[month]!!)
            // The first matching branch wins, so hour 23 gets the late-night greeting, and hours 4
            // and 11 to 17 fall to the default.
            helloView.setText(
                    when (hour) {
                        in 23..24, in 0..3 -> R.string.greet_late_at_night
                        in 5..10 -> R.string.greet_morning
                        in 18..23 -> R.string.greet_evening
                        else -> R.string.greet_default
                    }
            )
        }
    }

    fun setDotVisible(visible: Boolean) {
        dotView.setVisible(visible)
    }

    fun setAvatar(url: String?) {
        // A null or empty URL shows the bundled default avatar instead.
        if (url?.isNotEmpty() == true) {
            avatarView.setImageURI(url)
        } else {
            avatarView.setActualImageResource(R.drawable.account_avatar)
        }
    }

    interface HomeTitleBarListener {
        fun onBarClick()
        fun onAvatarClick()
    }

    companion object {
        private val monthNames = mapOf(
                1 to R.string.month_jan,
                2 to R.string.month_feb,
                3 to R.string.month_march,
                4 to R.string.month_april,
                5 to R.string.month_may,
                6 to R.string.month_june,
                7 to R.string.month_july,
                8 to R.string.month_august,
                9 to R.string.month_sept,
                10 to R.string.month_oct,
                11 to R.string.month_nov,
                12 to R.string.month_dec
        )

    }
}
