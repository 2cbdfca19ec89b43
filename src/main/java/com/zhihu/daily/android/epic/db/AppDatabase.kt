/*
 * Defines the app's single Room database over seven entity tables and hands out its DAOs through
 * one lazily built instance. The schema is at version 7. The only registered migration moves a
 * version 6 file to 7 by adding the read_item table. The instance allows queries on the main
 * thread, so the DAOs' plain synchronous calls may run there as well as their LiveData ones.
 */
package com.zhihu.daily.android.epic.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.entity.FavoritesItem
import com.zhihu.daily.android.epic.entity.FeedCollectionItem
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import com.zhihu.daily.android.epic.entity.NotificationCount
import com.zhihu.daily.android.epic.entity.ReadItem

@Database(
        entities = [
            FeedStory::class,
            FeedStoryInfo::class,
            FavoritesItem::class,
            FeedCollectionItem::class,
            DailyUser::class,
            NotificationCount::class,
            ReadItem::class
        ],
        version = 7,
        exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Creates read_item with story_id as its only column and primary key. IF NOT EXISTS keeps
         * the step harmless when the table is already present.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `read_item` (`story_id` INTEGER NOT NULL, PRIMARY KEY(`story_id`))")
            }
        }

        /**
         * Built on first access with the context from App.get(). Later reads return the same
         * object, backed by the file zhihu_daily_db.
         */
        val instance: AppDatabase by lazy {
            Room.databaseBuilder(App.get(), AppDatabase::class.java, "zhihu_daily_db")
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_6_7)
                    .build()
        }
    }

    abstract fun getFeedStoryDao(): FeedStoryDao
    abstract fun getDailyUserDao(): DailyUserDao
    abstract fun getNotificationCountDao(): NotificationCountDao
    abstract fun getFavoritesDao(): FavoritesDao
    abstract fun getFeedCollectionDao(): FeedCollectionDao
    abstract fun getReadItemDao(): ReadItemDao
}
