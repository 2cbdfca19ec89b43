/*
 * Keeps, per collection id, an ordered list of story ids, and serves the matching stories as
 * LiveData by joining with news. Each collection is refreshed on its own: replaceAll clears only
 * that collection's rows before inserting, and other collections are left untouched.
 */
package com.zhihu.daily.android.epic.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zhihu.daily.android.epic.entity.FeedCollectionItem
import com.zhihu.daily.android.epic.entity.FeedStoryBase

@Dao
abstract class FeedCollectionDao {
    /**
     * REPLACE lets a row with an existing primary key overwrite the old one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(data: List<FeedCollectionItem>)

    /**
     * Returns the last_time of the section's row with the latest date, as run by
     * FeedCollectionDao_Impl, or null when the section has no rows.
     */
    @Transaction
    @Query("SELECT news_id FROM feed_collection WHERE collection_id=:collectionId ORDER BY `order` DESC LIMIT 1")
    abstract fun getLastTime(collectionId: Long): Long?

    @Transaction
    @Query("SELECT news.* FROM feed_collection INNER JOIN news ON news.id=feed_collection.news_id WHERE collection_id=:collectionId ORDER BY `order`")
    abstract fun getByCollection(collectionId: Long) : LiveData<List<FeedStoryBase>>

    /**
     * Affects only rows of the given collection; other collections keep their items.
     */
    @Transaction
    @Query("DELETE FROM feed_collection WHERE collection_id=:collectionId")
    abstract fun deleteById(collectionId: Long)

    /**
     * Items are inserted as given, with no check that their collection id matches collectionId, so
     * the list must hold only items of that collection.
     */
    open fun replaceAll(collectionId: Long, list: List<FeedCollectionItem>) {
        deleteById(collectionId)
        insertAll(list)
    }
}
