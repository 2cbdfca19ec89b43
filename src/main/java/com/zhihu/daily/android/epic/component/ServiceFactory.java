/*
 * Builds the FeedRepository by handing the module a StoryApi and a FeedStoryDao taken from two
 * providers. get() resolves both providers on every call, so any sharing comes from the providers
 * themselves. In the app component the result is wrapped in DoubleCheck, which gives one
 * repository per component.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<com.zhihu.daily.android.epic.repo.FeedRepository> {
  private final FeedModule module;

  private final Provider<com.zhihu.daily.android.epic.api.StoryApi> storyApiProvider;

  private final Provider<com.zhihu.daily.android.epic.db.FeedStoryDao> feedStoryDaoProvider;

  public ServiceFactory(FeedModule module, Provider<com.zhihu.daily.android.epic.api.StoryApi> storyApiProvider, Provider<com.zhihu.daily.android.epic.db.FeedStoryDao> feedStoryDaoProvider) {
    this.module = module;
    this.storyApiProvider = storyApiProvider;
    this.feedStoryDaoProvider = feedStoryDaoProvider;
  }

  @Override
  public com.zhihu.daily.android.epic.repo.FeedRepository get() {
    // Both dependencies are resolved before the module runs; if either provider throws,
    // provideFeedRepo is never called.
    return provideFeedRepo(module, storyApiProvider.get(), feedStoryDaoProvider.get());
  }

  public static ServiceFactory create(FeedModule module, Provider<com.zhihu.daily.android.epic.api.StoryApi> storyApiProvider, Provider<com.zhihu.daily.android.epic.db.FeedStoryDao> feedStoryDaoProvider) {
    return new ServiceFactory(module, storyApiProvider, feedStoryDaoProvider);
  }

  public static com.zhihu.daily.android.epic.repo.FeedRepository provideFeedRepo(FeedModule instance, com.zhihu.daily.android.epic.api.StoryApi storyApi, com.zhihu.daily.android.epic.db.FeedStoryDao dao) {
    return Preconditions.checkNotNull(instance.provideFeedRepo(storyApi, dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
