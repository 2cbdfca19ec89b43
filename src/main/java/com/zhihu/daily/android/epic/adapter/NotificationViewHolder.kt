/*
 * Renders one notification row. bind fills the date, the icon and the divider, then joins three
 * styled spans into one text line: the bold user names, a gray action word and the description. A
 * row click hands the bound item to the optional listener. buildText colors the names and the
 * description by dark mode and read state, using four colors cached in the companion object. The
 * click handler reads the item field that bind sets, so clicks before the first bind report
 * nothing.
 */
package com.zhihu.daily.android.epic.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.entity.NotificationItem
import com.zhihu.daily.android.epic.utils.DateTimeUtils

class NotificationViewHolder(itemView: View, private val context: Context, private val listener: NotificationAdapter.OnNotificationClickListener?) : RecyclerView.ViewHolder(itemView) {

    private var dateView: TextView? = null
    private var contentView: TextView? = null
    private var iconView: ImageView? = null
    private var dividerView: View? = null
    private var item: NotificationItem? = null

    init {
        dateView = itemView.findViewById(R.id.date_text_view)
        contentView = itemView.findViewById(R.id.content_text_view)
        iconView = itemView.findViewById(R.id.icon_view)
        dividerView = itemView.findViewById(R.id.divider)

        // The handler is installed once and reads item at click time, so a recycled holder reports
        // the notification it was bound to last.
        itemView.setOnClickListener { item?.let { listener?.onNotificationClick(it) } }
    }

    fun bind(notificationItem: NotificationItem, position: Int) {
        dateView?.let { dateView ->
            this.item = notificationItem
            // The label is computed from the current clock and timeSeconds converted by
            // DateTimeUtils.toMillis, so it stays fixed until the row is bound again.
            dateView.text = DateTimeUtils.formatElapsedTime(System.currentTimeMillis(), DateTimeUtils.toMillis(notificationItem.timeSeconds))

            // A reply notification gets the comment icon, everything else is shown as a vote
            val iconId = when (notificationItem.type) {
                // The read flag only picks the plain or the unread variant of the chosen icon; for
                // example, an unread reply gets zhdaily_noti_pic_comment_unread.
                NotificationItem.TYPE_COMMENT_REPLY -> if (!notificationItem.read) R.drawable.zhdaily_noti_pic_comment_unread else R.drawable.zhdaily_noti_pic_comment
                else -> if (!notificationItem.read) R.drawable.zhdaily_noti_pic_like_unread else R.drawable.zhdaily_noti_pic_like
            }
            iconView?.setImageResource(iconId)

            // Only position 0 passes false, so the first row is the one without a divider.
            dividerView?.setVisible(position != 0)

            val userInfo = StringBuilder()
            val users = notificationItem.users
            // For example, users [A, B] with userCount 5 give "A，B " plus
            // notifications_user_count1 formatted with 5. With userCount 2 the count string is
            // skipped and only "A，B " remains.
            if (users != null && users.size > 0) {
                for (i in 0 until users.size) {
                    userInfo.append(users[i].name)
                    if (i < users.size - 1) {
                        userInfo.append("，")
                    }
                }
                userInfo.append(" ")
                if (notificationItem.userCount > users.size) {
                    userInfo.append(context.getString(R.string.notifications_user_count1, notificationItem.userCount))
                }
            } else {
                // A null or empty users list shows only notifications_user_count2 formatted with
                // userCount.
                userInfo.append(context.getString(R.string.notifications_user_count2, notificationItem.userCount))
            }

            // Only the names get the bold style; like the description, they are gray when read and
            // black while unread.
            val ssName = buildText(userInfo.toString(), notificationItem.read, true)
            // Action text stays gray whatever the read state. Types other than like and reply get empty
            // action text but the vote icon.
            val ssAction = buildActionText(notificationItem.type)
            val ssDescription = buildText(notificationItem.description ?: "", notificationItem.read, false)

            // TextUtils.concat keeps each part's spans, so the colors and the bold style survive
            // in the one CharSequence.
            contentView?.text = TextUtils.concat(ssName, ssAction, ssDescription)
        }
    }

    /**
     * The spans cover the whole text: dark mode picks the palette, isRead picks gray over black,
     * and isBold adds bold on top.
     */
    private fun buildText(text: String, isRead: Boolean, isBold: Boolean): SpannableString {
        val ss = SpannableString(text)
        if (ThemeManager.isDarkMode()) {
            if (isRead) {
                ss.setSpan(ForegroundColorSpan(colorGrayDark), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                ss.setSpan(ForegroundColorSpan(colorBlackDark), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            if (isRead) {
                ss.setSpan(ForegroundColorSpan(colorGrayLight), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                ss.setSpan(ForegroundColorSpan(colorBlackLight), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (isBold) {
            ss.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    /**
     * The gray here is resolved through the context on every call, not taken from the cached
     * companion colors.
     */
    private fun buildActionText(type: Int): SpannableString {
        val action = when (type) {
            NotificationItem.TYPE_LIKE -> context.getString(R.string.notifications_action_vote)
            NotificationItem.TYPE_COMMENT_REPLY -> context.getString(R.string.notifications_action_reply)
            else -> ""
        }
        val actionSpan = SpannableString(action)
        if (ThemeManager.isDarkMode()) {
            actionSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_gray_dark)), 0, action.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            actionSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_gray_light)), 0, action.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return actionSpan
    }

    /**
     * These are resolved once from App.instance on first use and shared by every holder; bind only
     * chooses between them.
     */
    companion object {
        private val colorGrayDark: Int = ContextCompat.getColor(App.instance, R.color.text_color_gray_dark)
        private val colorBlackDark: Int = ContextCompat.getColor(App.instance, R.color.text_color_black_dark)
        private val colorGrayLight: Int = ContextCompat.getColor(App.instance, R.color.text_color_gray_light)
        private val colorBlackLight: Int = ContextCompat.getColor(App.instance, R.color.text_color_black_light)
    }
}
