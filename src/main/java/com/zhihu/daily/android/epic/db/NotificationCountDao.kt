/*
 * Stores the notification count as a single row with id 1. It is observed as LiveData that emits
 * null until that row is saved, and REPLACE overwrites it on each save.
 */
package com.zhihu.daily.android.epic.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zhihu.daily.android.epic.entity.NotificationCount

@Dao
interface NotificationCountDao {
    @Transaction
    @Query("SELECT * FROM notification WHERE id=1")
    fun getNotificationCount(): LiveData<NotificationCount?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNotificationCount(notificationCount: NotificationCount)
}
