/*
 * Declares Retrofit endpoints for notifications: the newest page, older pages and the notification
 * count.
 */
package com.zhihu.daily.android.epic.api

import com.zhihu.daily.android.epic.entity.NotificationCount
import com.zhihu.daily.android.epic.entity.Notifications
import retrofit2.http.GET
import retrofit2.http.Path

interface NotificationApi {
    @GET("https://api.example/api/4/notifications")
    suspend fun getNotifications(): Notifications

    /**
     * The path segment is named time while the parameter is lastNotificationId; whatever value the
     * caller passes fills {time}.
     */
    @GET("https://api.example/api/4/notifications/before/{time}")
    suspend fun getNotificationsBefore(@Path("time") lastNotificationId: Long): Notifications

    @GET("https://api.example/api/4/notifications/count")
    suspend fun getNotificationCount(): NotificationCount
}
