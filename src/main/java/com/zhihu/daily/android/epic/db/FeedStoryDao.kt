/*
 * Reads and writes stories in the news table, which holds dated stories and ones whose date is
 * 'TOP', plus per-story detail rows in news_info. Queries by date or id reach callers either as
 * LiveData or as plain lists. getRecentStories joins several plain queries into one list by
 * stepping back a day at a time from a given date string, using the shared formatter to build the
 * yyyyMMdd keys matched against the date column.
 */
package com.zhihu.daily.android.epic.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

@Dao
abstract class FeedStoryDao {
    /**
     * Parses and formats the yyyyMMdd keys. Locale.US keeps the output in ASCII digits whatever
     * the device locale.
     */
    private val formatter = SimpleDateFormat("yyyyMMdd", Locale.US)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(data: List<FeedStory>)

    @Transaction
    @Query("SELECT * FROM news WHERE date=:date")
    abstract fun getStoriesByDate(date: String): List<FeedStory>

    /**
     * This query and the next split the 'TOP' rows from dated ones, each ordered by id.
     */
    @Transaction
    @Query("SELECT * FROM news WHERE date='TOP' ORDER BY news.id")
    abstract fun getLiveTop(): LiveData<List<FeedStory>>

    @Transaction
    @Query("SELECT * FROM news WHERE date<>'TOP' ORDER BY news.id")
    abstract fun getLiveAll(): LiveData<List<FeedStory>>

    /**
     * The top stories, in their order.
     */
    @Transaction
    @Query("SELECT * FROM news ORDER BY news.id LIMIT 100")
    abstract fun getTopStories(): List<FeedStory>

    @Transaction
    @Query("DELETE FROM news")
    abstract fun deleteAll()

    /**
     * Sets first_theme and order on one story; no row changes if the id is absent.
     */
    @Transaction
    @Query("UPDATE news SET first_theme=:firstThemeId, `order`=:order WHERE id=:id")
    abstract fun updateLikeStatus(id: Long, firstThemeId: Int, order: Int)

    /**
     * Writes the seen flag of one story.
     */
    @Transaction
    @Query("UPDATE news SET seen=:seen WHERE id=:id")
    abstract fun updateFavorite(id: Long, seen: Boolean)

    @Transaction
    @Query("SELECT * FROM news WHERE id=:id")
    abstract fun getLiveStories(id: Long): LiveData<List<FeedStory>>

    @Transaction
    @Query("SELECT * FROM news_info WHERE id=:id")
    abstract fun getLiveInfo(id: Long): LiveData<FeedStoryInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInfo(newsInfo: FeedStoryInfo)

    /**
     * Wipes every row, 'TOP' ones included, before inserting the new feed.
     */
    open fun replaceAll(feed: List<FeedStory>) {
        deleteAll()
        insertAll(feed)
    }

    // The top stories, followed by those of `today` and of the days before it
    open fun getRecentStories(today: String, limitCount: Int): List<FeedStory> {
        // Example: limitCount 3 gives the top stories, then today's, then those of the two days
        // before. A limitCount of 0 or less returns only the top stories.
        val list = ArrayList<FeedStory>()
        // The top stories first. A story can appear again in its day's batch below, so the result
        // may hold duplicates.
        list.addAll(getTopStories())
        val calendar = Calendar.getInstance()
        // parse throws ParseException when today is not in yyyyMMdd form.
        calendar.time = formatter.parse(today)
        for (i in 0 until limitCount) {
            val date = formatter.format(calendar.time)
            list.addAll(getStoriesByDate(date))
            // Calendar.add carries across months and years, so stepping back from the first of a
            // month lands on the last day of the month before.
            calendar.add(Calendar.DATE, -1)
        }
        return list
    }
}
