/*
 * Dagger factory that builds a StoryFeedRepository from StoryListModule. It collects six inputs
 * from injected providers: a FeedRepository, a favorites DAO and API, a SectionApi, a
 * FeedCollectionDao and a String source. It then asks the module to combine them. Only the
 * module's result is null-checked; the inputs are passed through exactly as the providers return
 * them.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.api.FavoritesApi;
import com.zhihu.daily.android.epic.api.SectionApi;
import com.zhihu.daily.android.epic.db.FavoritesDao;
import com.zhihu.daily.android.epic.db.FeedCollectionDao;
import com.zhihu.daily.android.epic.repo.FeedRepository;
import com.zhihu.daily.android.epic.repo.StoryFeedRepository;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<StoryFeedRepository> {
    private final StoryListModule module;
    private final Provider<FeedRepository> feedRepositoryProvider;
    private final Provider<FavoritesDao> favoritesDaoProvider;
    private final Provider<FavoritesApi> favoritesApiProvider;
    private final Provider<SectionApi> sectionApiProvider;
    private final Provider<FeedCollectionDao> feedCollectionDaoProvider;
    /**
     * Supplies the String given to the module as its last argument; this factory neither checks it
     * nor changes it.
     */
    private final Provider<String> sourceProvider;

    public ViewModelFactory(StoryListModule storyListModule, Provider<FeedRepository> feedRepositoryProvider, Provider<FavoritesDao> favoritesDaoProvider, Provider<FavoritesApi> favoritesApiProvider, Provider<SectionApi> sectionApiProvider, Provider<FeedCollectionDao> feedCollectionDaoProvider, Provider<String> sourceProvider) {
        this.module = storyListModule;
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.favoritesDaoProvider = favoritesDaoProvider;
        this.favoritesApiProvider = favoritesApiProvider;
        this.sectionApiProvider = sectionApiProvider;
        this.feedCollectionDaoProvider = feedCollectionDaoProvider;
        this.sourceProvider = sourceProvider;
    }

    public StoryFeedRepository get() {
        // Each call pulls a value from every provider in constructor order. Each call then builds
        // a new result through provideStoryListRepo. The String is whatever sourceProvider yields
        // at that moment.
        return provideStoryListRepo(module, feedRepositoryProvider.get(), favoritesDaoProvider.get(), favoritesApiProvider.get(), sectionApiProvider.get(), feedCollectionDaoProvider.get(), sourceProvider.get());
    }

    /**
     * Only wraps the constructor; providers are stored, not called, so no dependency is resolved
     * until get().
     */
    public static ViewModelFactory create(StoryListModule storyListModule, Provider<FeedRepository> feedRepositoryProvider, Provider<FavoritesDao> favoritesDaoProvider, Provider<FavoritesApi> favoritesApiProvider, Provider<SectionApi> sectionApiProvider, Provider<FeedCollectionDao> feedCollectionDaoProvider, Provider<String> sourceProvider) {
        return new ViewModelFactory(storyListModule, feedRepositoryProvider, favoritesDaoProvider, favoritesApiProvider, sectionApiProvider, feedCollectionDaoProvider, sourceProvider);
    }

    /**
     * Static route for callers that already hold all six inputs; a null repository from the module
     * raises a NullPointerException with the fixed message.
     */
    public static StoryFeedRepository provideStoryListRepo(StoryListModule storyListModule, FeedRepository feedRepository, FavoritesDao favoritesDao, FavoritesApi favoritesApi, SectionApi sectionApi, FeedCollectionDao feedCollectionDao, String source) {
        return Preconditions.checkNotNull(storyListModule.provideStoryListRepo(feedRepository, favoritesDao, favoritesApi, sectionApi, feedCollectionDao, source), "Cannot return null from a non-@Nullable @Provides method");
    }
}
