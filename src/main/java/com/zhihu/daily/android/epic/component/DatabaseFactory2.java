/*
 * Supplies the FeedStoryDao from a FeedModule and throws NullPointerException on a null result.
 * The app component passes create's instance to ServiceFactory without DoubleCheck. Since the feed
 * repository provider is DoubleCheck-wrapped, the DAO is requested once per component.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory2 implements Factory<com.zhihu.daily.android.epic.db.FeedStoryDao> {
  private final FeedModule module;

  public DatabaseFactory2(FeedModule module) {
    this.module = module;
  }

  @Override
  public com.zhihu.daily.android.epic.db.FeedStoryDao get() {
    return provideFeedDao(module);
  }

  public static DatabaseFactory2 create(FeedModule module) {
    return new DatabaseFactory2(module);
  }

  public static com.zhihu.daily.android.epic.db.FeedStoryDao provideFeedDao(FeedModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
