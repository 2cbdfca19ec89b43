package com.zhihu.daily.android.epic.component

import com.zhihu.android.api.net.Net
import com.zhihu.daily.android.epic.api.CollectionService
import com.zhihu.daily.android.epic.api.FavoriteService
import com.zhihu.daily.android.epic.db.AppDatabase
import com.zhihu.daily.android.epic.db.FavoritesDao
import com.zhihu.daily.android.epic.db.FeedCollectionDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class FavoriteModule {

    /**
     * Services and DAOs here are singletons per graph. FavoritesDao is also consumed by UserModule
     * and StoryListModule.
     */
    @Provides
    @Singleton
    fun provideFavoriteService(): FavoriteService {
        return Net.createService(FavoriteService::class.java)
    }

    @Provides
    @Singleton
    fun provideCollectionService(): CollectionService {
        return Net.createService(CollectionService::class.java)
    }

    @Provides
    @Singleton
    fun provideCollectionDao(): FeedCollectionDao {
        // Both DAOs come from the same shared database instance.
        return AppDatabase.getInstance().feedCollectionDao
    }

    @Provides
    @Singleton
    fun provideFavoritesDao(): FavoritesDao {
        return AppDatabase.getInstance().favoritesDao
    }
}
