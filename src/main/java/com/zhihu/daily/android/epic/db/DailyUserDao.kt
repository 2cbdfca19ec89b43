/*
 * Stores the signed-in user as a single row, observed as LiveData and replaced wholesale rather
 * than edited in place.
 */
package com.zhihu.daily.android.epic.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zhihu.daily.android.epic.entity.DailyUser

@Dao
interface DailyUserDao {
    /**
     * Only the row with id 0 is observed, and it emits null while no such row exists.
     */
    @Transaction
    @Query("SELECT * FROM users WHERE id=0")
    fun getUser(): LiveData<DailyUser?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: DailyUser)

    @Transaction
    @Query("DELETE FROM users")
    fun deleteUser()

    fun updateUser(user: DailyUser)

    /**
     * Clearing the table first means no earlier user row outlives the insert, whatever its id.
     */
    fun replaceUser(user: DailyUser) {
        deleteUser()
        insertUser(user)
    }
}
