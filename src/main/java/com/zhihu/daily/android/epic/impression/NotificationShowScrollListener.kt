/*
 * Reports notification impressions. For each visible position, it looks up the notification in the
 * NotificationAdapter and, the first time an id is seen, notifies the shared feed action listener.
 * Other adapter types, a null list and positions outside the list are skipped.
 */
package com.zhihu.daily.android.epic.impression

import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.epic.adapter.NotificationAdapter
import com.zhihu.daily.android.epic.component.AppComponent

class NotificationShowScrollListener(
    recyclerView: RecyclerView
) : ShowTrackingListener(recyclerView) {

    override fun onCardsVisible(recyclerView: RecyclerView, firstPos: Int, lastPos: Int) {
        val notificationAdapter = recyclerView.adapter as? NotificationAdapter ?: return
        for (i in firstPos..lastPos) {
            val notification = notificationAdapter.getNotifications()?.getOrNull(i) ?: continue
            if (!isShown(notification.id)) {
                AppComponent.get().feedActionListener.onNotificationShown()
                markShown(notification.id)
            }
        }
    }
}
