/*
 * Provides a singleton NotificationApi generated by Net.createService and the notification count
 * dao from the shared AppDatabase, both reused for the life of the graph.
 */
package com.zhihu.daily.android.epic.component

import com.zhihu.android.api.net.Net
import com.zhihu.daily.android.epic.api.NotificationApi
import com.zhihu.daily.android.epic.db.AppDatabase
import com.zhihu.daily.android.epic.db.NotificationCountDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class NotificationModule {

    @Provides
    @Singleton
    fun provideNotificationService(): NotificationApi {
        return Net.createService(NotificationApi::class.java)
    }

    @Provides
    @Singleton
    fun provideNotificationDao(): NotificationCountDao {
        return AppDatabase.instance.getNotificationCountDao()
    }
}
