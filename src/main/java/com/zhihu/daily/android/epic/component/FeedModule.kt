/*
 * Builds the feed repository from a StoryApi made by Net.createService and the story dao from
 * AppDatabase. All three are singletons, so AppComponent.feedRepo and StoryListModule receive the
 * same FeedRepository.
 */
package com.zhihu.daily.android.epic.component

import com.zhihu.android.api.net.Net
import com.zhihu.daily.android.epic.api.StoryApi
import com.zhihu.daily.android.epic.db.AppDatabase
import com.zhihu.daily.android.epic.db.FeedStoryDao
import com.zhihu.daily.android.epic.repo.FeedRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class FeedModule {

    @Provides
    @Singleton
    open fun provideFeedDao(): FeedStoryDao {
        return AppDatabase.instance.getFeedStoryDao()
    }

    @Provides
    @Singleton
    open fun provideFeedService(): StoryApi {
        return Net.createService(StoryApi::class.java)
    }

    @Provides
    @Singleton
    open fun provideFeedRepo(feedService: StoryApi, dao: FeedStoryDao): FeedRepository {
        return FeedRepository(feedService, dao)
    }
}
