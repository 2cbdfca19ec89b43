/*
 * Supplies the StoryApi from a FeedModule as a Dagger Factory, and throws NullPointerException if
 * the module returns null. The app component wraps create's result in DoubleCheck, so the module
 * is asked once per component.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiFactory2 implements Factory<com.zhihu.daily.android.epic.api.StoryApi> {
  private final FeedModule module;

  public ApiFactory2(FeedModule module) {
    this.module = module;
  }

  @Override
  public com.zhihu.daily.android.epic.api.StoryApi get() {
    return provideFeedService(module);
  }

  public static ApiFactory2 create(FeedModule module) {
    return new ApiFactory2(module);
  }

  public static com.zhihu.daily.android.epic.api.StoryApi provideFeedService(FeedModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
