/*
 * Fetches the notification count from the service and saves it through the dao. It exposes the
 * dao's LiveData, so observers see each saved count.
 */
package com.zhihu.daily.android.epic.repo

import androidx.lifecycle.LiveData
import com.zhihu.daily.android.epic.api.NotificationApi
import com.zhihu.daily.android.epic.db.NotificationCountDao
import com.zhihu.daily.android.epic.entity.NotificationCount

class NotificationRepository(
        private val service: NotificationApi,
        private val dao: NotificationCountDao
) {
    private val count: LiveData<NotificationCount?> = dao.getNotificationCount()

    fun getCount(): LiveData<NotificationCount?> = count

    suspend fun fetchCount() {
        // errors are swallowed; the stack trace is only printed when enabled
        val printError = false
        // A failed request yields null, so nothing is saved and the stored count stays as it was.
        val data = try {
            service.getNotificationCount()
        } catch (e: Exception) {
            if (printError) {
                e.printStackTrace()
            }
            null
        }
        data?.let(this::saveCount)
    }

    fun saveCount(count: NotificationCount) {
        dao.saveNotificationCount(count)
    }
}
