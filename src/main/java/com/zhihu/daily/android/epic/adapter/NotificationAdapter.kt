/*
 * Lists NotificationItem rows followed by one footer row. notifications stays null until
 * setNotifications is called; until then itemCount is 1, the only row is the footer, and it is
 * hidden. setNotifications keeps the caller's list itself, so later edits to that list need a
 * notify call such as notifyNotificationChanged, which finds the row by equality. setLoadingMore
 * redraws only the footer. The click listener reaches holders only through onCreateViewHolder.
 */
package com.zhihu.daily.android.epic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.Feed
import com.zhihu.daily.android.epic.entity.NotificationItem
import com.zhihu.daily.android.epic.widget.FeedCardView
import com.zhihu.daily.android.epic.widget.FeedFooterView

/**
 * 通知列表的 [RecyclerView] 适配器，末尾带 footer
 */
class NotificationAdapter(context: Context) : FooterAdapter<NotificationViewHolder>() {
    init {
        setHasStableIds(false)
    }

    private var loadingMore = false

    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
        // The footer is the last row, so 5 notifications make index 5 the footer.
        notifyItemChanged(itemCount - 1)
    }

    private val context: Context = context

    interface OnNotificationClickListener {
        fun onNotificationClick(notification: NotificationItem)
    }

    private var listener: OnNotificationClickListener? = null

    /**
     * Only holders created after this call receive the new listener.
     */
    fun setOnNotificationClickListener(listener: OnNotificationClickListener?) {
        this.listener = listener
    }

    private var notifications: MutableList<NotificationItem>? = null

    fun getNotifications(): MutableList<NotificationItem>? = notifications

    /**
     * 设置通知
     */
    fun setNotifications(notifications: MutableList<NotificationItem>) {
        // The reference is stored as given, and the caller keeps sharing it.
        this.notifications = notifications
        notifyDataSetChanged()
    }

    /**
     * 单个通知变化
     */
    fun notifyNotificationChanged(notification: NotificationItem) {
        // indexOf matches by equals and returns the first hit. A null list or a missing item gives
        // -1, and nothing is redrawn.
        val position = notifications?.indexOf(notification) ?: -1
        if (position == -1) {
            return
        }

        notifyItemChanged(position)
    }

    override fun bindFooter(vh: NotificationViewHolder) {
        // The footer is hidden while the list is null or empty.
        if ((notifications?.size ?: 0) <= 0) {
            vh.itemView.visibility = View.INVISIBLE
        } else {
            vh.itemView.visibility = View.VISIBLE
            (vh.itemView as FeedFooterView).run {
                setLoading(loadingMore)
                setHintText(R.string.epic_no_more_message_hint)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val size = notifications?.size ?: 0
        return when {
            // position equal to the item count marks the footer, and every other position is a
            // notification.
            position == size -> FOOTER_ITEM
            else -> TYPE_NOTIFICATION
            // 唯一
        }
    }

    override fun bindItem(vh: NotificationViewHolder, position: Int, payloads: MutableList<Any>?) {
        notifications?.getOrNull(position)?.run {
            vh.bind(this, position)
        }
    }

    /**
     * Rows without an item, such as the footer, get id -1.
     */
    override fun getDataItemId(position: Int): Long = notifications?.getOrNull(position)?.id ?: -1L

    /**
     * [RecyclerView.ViewHolder]的layout
     * viewType有两类，一是正常的类型Notification（R.layout.epic_layout_notification_item），二是底部的类型Footer（R.layout.epic_layout_footer）
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val itemView = when (viewType) {
            // The cast requires the footer layout root to be a FeedCardView and throws otherwise.
            FOOTER_ITEM ->
                LayoutInflater.from(context).inflate(R.layout.epic_layout_footer, parent, false) as FeedCardView<out Feed> as View
            else ->
                LayoutInflater.from(context).inflate(R.layout.epic_layout_notification_item, parent, false)
        }

        // Holders use the parent view's context, not the adapter's stored one.
        return NotificationViewHolder(itemView, itemView.context, listener)
    }

    override fun getItemCount(): Int = 1 + (notifications?.size ?: 0)

    companion object {
        const val FOOTER_ITEM = -1
        const val TYPE_NOTIFICATION = 1
    }
}
