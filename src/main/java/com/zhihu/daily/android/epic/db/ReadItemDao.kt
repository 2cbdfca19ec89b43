/*
 * Records which stories have been read, one row per story id. Inserting an id twice keeps one row,
 * and getReadIds emits the full id list again whenever the table changes.
 */
package com.zhihu.daily.android.epic.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zhihu.daily.android.epic.entity.ReadItem

@Dao
interface ReadItemDao {
    @Transaction
    @Query("SELECT story_id FROM read_item")
    fun getReadIds(): LiveData<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReadItem(readItem: ReadItem)
}
