/*
 * Picks which StoryFeedRepository a story list gets, based on the source string supplied to the
 * graph, and logs that source when Logger is enabled.
 */
package com.zhihu.daily.android.epic.component

import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.api.SectionApi
import com.zhihu.daily.android.epic.api.FavoritesApi
import com.zhihu.daily.android.epic.db.FavoritesDao
import com.zhihu.daily.android.epic.db.FeedCollectionDao
import com.zhihu.daily.android.epic.repo.CollectionRepository
import com.zhihu.daily.android.epic.repo.FavoritesRepository
import com.zhihu.daily.android.epic.repo.FeedRepository
import com.zhihu.daily.android.epic.repo.NoOpFeedRepository
import com.zhihu.daily.android.epic.repo.StoryFeedRepository
import dagger.Module
import dagger.Provides

@Module
class StoryListModule {

    /**
     * The provider is unscoped, so every injection builds a fresh repository for its source.
     */
    @Provides
    fun provideStoryListRepo(
        feedRepo: FeedRepository,
        favoritesDao: FavoritesDao,
        favoriteService: FavoritesApi,
        collectionService: SectionApi,
        collectionDao: FeedCollectionDao,
        source: String
    ): StoryFeedRepository {
        if (Logger.isEnabled()) {
            Logger.log("StoryListModule", "provideStoryListRepo, source is $source")
        }

        // "favorite" must match exactly, case included, while the collection prefix ignores case;
        // any other source gets NoOpFeedRepository.
        return when {
            source == "favorite" -> FavoritesRepository(favoriteService, favoritesDao, feedRepo)
            source.startsWith("collection#", true) -> {
                // the collection id follows the '#'
                val splitList = source.split("#")
                // For example, "collection#42" gives 42 and "Collection#7#x" gives 7, while
                // "collection#" or "collection#abc" gives -1.
                val id = splitList.getOrNull(1)?.toLongOrNull() ?: -1L

                CollectionRepository(collectionService, collectionDao, id)
            }
            else -> NoOpFeedRepository
        }
    }

    companion object
}
