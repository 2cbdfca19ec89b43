/*
 * Provides one favorites API and one section API, each generated by Net.createService from its
 * interface, plus the collection and favorites daos taken from the shared AppDatabase.
 * StoryListModule combines these into the favorites and collection repositories, and UserModule
 * also takes the favorites dao.
 */
package com.zhihu.daily.android.epic.component

import com.zhihu.android.api.net.Net
import com.zhihu.daily.android.epic.api.SectionApi
import com.zhihu.daily.android.epic.api.FavoritesApi
import com.zhihu.daily.android.epic.db.AppDatabase
import com.zhihu.daily.android.epic.db.FavoritesDao
import com.zhihu.daily.android.epic.db.FeedCollectionDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class FavoriteModule {

    @Provides
    @Singleton
    fun provideFavoriteService(): FavoritesApi {
        return Net.createService(FavoritesApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCollectionService(): SectionApi {
        return Net.createService(SectionApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCollectionDao(): FeedCollectionDao {
        return AppDatabase.instance.getFeedCollectionDao()
    }

    @Provides
    @Singleton
    fun provideFavoritesDao(): FavoritesDao {
        return AppDatabase.instance.getFavoritesDao()
    }
}
