/*
 * Pages notifications from the service into an in-memory list that is published as LiveData.
 * refresh clears the list and loads the first page. loadMore asks for items older than the last
 * held item's timeSeconds. applyPage keeps the first lastTime it sees and sets isEnd on an empty
 * page, which stops further loading.
 */
package com.zhihu.daily.android.epic.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.daily.android.epic.api.NotificationApi
import com.zhihu.daily.android.epic.entity.NotificationItem
import com.zhihu.daily.android.epic.entity.Notifications

class NotificationItemsRepository(
        private val service: NotificationApi
) {
    private val items = mutableListOf<NotificationItem>()
    private val notifications = MutableLiveData<List<NotificationItem>>()

    private var isEnd = false
    private var lastTime: Long? = null

    fun getNotifications(): LiveData<List<NotificationItem>> = notifications

    suspend fun refresh() {
        val data = service.getNotifications()
        items.clear()
        isEnd = false
        // Each item is passed to setRead with this page's lastTime, while later pages use the
        // stored lastTime.
        data.list?.forEach {
            data.lastTime?.let { lt -> it.setRead(lt) }
        }
        applyPage(data)
    }

    suspend fun loadMore() {
        if (isEnd) return
        val last = items.lastOrNull() ?: return
        val data = service.getNotificationsBefore(last.timeSeconds)
        data.list?.forEach {
            lastTime?.let { lt -> it.setRead(lt) }
        }
        applyPage(data)
    }

    fun markRead(notificationItem: NotificationItem) {
        notificationItem.read = true
    }

    fun markAllRead() {
        for (item in items) {
            item.read = true
        }
    }

    private fun applyPage(notifications: Notifications) {
        if (lastTime == null && notifications.lastTime != null) {
            lastTime = notifications.lastTime
        }
        val list = notifications.list
        if (list.isNullOrEmpty()) {
            isEnd = true
        } else {
            items.addAll(list)
            // The same list instance is published each time, after the new page has been appended
            // to it.
            this.notifications.value = items
        }
    }
}
