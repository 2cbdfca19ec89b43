package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.api.FavoritesApi;
import com.zhihu.daily.android.epic.api.SectionApi;
import com.zhihu.daily.android.epic.db.FavoritesDao;
import com.zhihu.daily.android.epic.db.FeedCollectionDao;
import com.zhihu.daily.android.epic.repo.FeedRepository;
import com.zhihu.daily.android.epic.repo.StoryFeedRepository;
import javax.a.a_2;

/**
 * Holds six providers and the module. Nothing is resolved or cached at construction.
 */
public final class ViewModelFactory implements b_2 {
    private final StoryListModule module;
    private final a_2<FeedRepository> feedRepositoryProvider;
    private final a_2<FavoritesDao> favoritesDaoProvider;
    private final a_2<FavoritesApi> favoritesApiProvider;
    private final a_2<SectionApi> sectionApiProvider;
    private final a_2<FeedCollectionDao> feedCollectionDaoProvider;
    private final a_2<String> stringProvider;

    @Override
    public Object b() {
        return get();
    }

    public ViewModelFactory(StoryListModule storyListModule, a_2<FeedRepository> feedRepositoryProvider, a_2<FavoritesDao> favoritesDaoProvider, a_2<FavoritesApi> favoritesApiProvider, a_2<SectionApi> sectionApiProvider, a_2<FeedCollectionDao> feedCollectionDaoProvider, a_2<String> stringProvider) {
        this.module = storyListModule;
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.favoritesDaoProvider = favoritesDaoProvider;
        this.favoritesApiProvider = favoritesApiProvider;
        this.sectionApiProvider = sectionApiProvider;
        this.feedCollectionDaoProvider = feedCollectionDaoProvider;
        this.stringProvider = stringProvider;
    }

    public StoryFeedRepository get() {
        // Each call pulls a value from every provider in constructor order. Each call then builds
        // a new result through provideStoryListRepo. The String is whatever stringProvider yields
        // at that moment.
        return provideViewModel(module, feedRepositoryProvider.b(), favoritesDaoProvider.b(), favoritesApiProvider.b(), sectionApiProvider.b(), feedCollectionDaoProvider.b(), stringProvider.b());
    }

    public static ViewModelFactory create(StoryListModule storyListModule, a_2<FeedRepository> feedRepositoryProvider, a_2<FavoritesDao> favoritesDaoProvider, a_2<FavoritesApi> favoritesApiProvider, a_2<SectionApi> sectionApiProvider, a_2<FeedCollectionDao> feedCollectionDaoProvider, a_2<String> stringProvider) {
        return new ViewModelFactory(storyListModule, feedRepositoryProvider, favoritesDaoProvider, favoritesApiProvider, sectionApiProvider, feedCollectionDaoProvider, stringProvider);
    }

    /**
     * The arguments are passed through in the same order. Reordering parameters here must keep
     * that order matching provideStoryListRepo, since two of them share no type check with their
     * neighbours.
     */
    public static StoryFeedRepository provideViewModel(StoryListModule storyListModule, FeedRepository feedRepository, FavoritesDao favoritesDao, FavoritesApi favoritesApi, SectionApi sectionApi, FeedCollectionDao feedCollectionDao, String str) {
        return e_2.a(storyListModule.provideStoryListRepo(feedRepository, favoritesDao, favoritesApi, sectionApi, feedCollectionDao, str), "Cannot return null from a non-@Nullable @Provides method");
    }
}
