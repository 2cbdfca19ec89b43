/*
 * Keeps the set of favorite story ids and reads them back joined with their stories and date
 * labels as observable data. replaceAll swaps the whole set by deleting before inserting, and
 * getAll emits again whenever the joined tables change.
 */
package com.zhihu.daily.android.epic.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zhihu.daily.android.epic.entity.FavoritesItem

@Dao
abstract class FavoritesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(data: List<FavoritesItem>)

    /**
     * Only favorites whose story exists in news and whose order has a date_order row come back.
     * They are sorted by that order, then by story id.
     */
    @Transaction
    @Query("SELECT DISTINCT date_order.date, news.* FROM favorites " +
            "INNER JOIN news ON news.id=favorites.news_id " +
            "INNER JOIN date_order ON date_order.`order`=news.order " +
            "ORDER BY date_order.`order`, news.id")
    abstract fun getAll(): LiveData<List<FavoritesItem>>

    @Transaction
    @Query("DELETE FROM favorites")
    abstract fun deleteAll()

    /**
     * Removes the favorite for one story id; nothing changes when the id is absent.
     */
    @Transaction
    @Query("DELETE FROM favorites WHERE favorites.news_id=:id")
    abstract fun deleteById(id: Long)

    @Transaction
    @Query("SELECT date FROM date_order " +
            "ORDER BY date_order.`order`")
    abstract fun getDateOrder(): DateOrder?

    open fun replaceAll(list: List<FavoritesItem>) {
        // Deleting first drops favorites missing from the new list, so an empty list leaves the
        // table empty.
        deleteAll()
        insertAll(list)
    }
}
