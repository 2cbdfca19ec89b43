/*
 * Supplies the NotificationCountDao from a NotificationModule and throws NullPointerException on a
 * null result. The app component uses only the static method and calls it each time it builds a
 * NotificationRepository.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoFactory2 implements Factory<com.zhihu.daily.android.epic.db.NotificationCountDao> {
  private NotificationModule module;

  public DaoFactory2(NotificationModule module) {
    this.module = module;
  }

  @Override
  public com.zhihu.daily.android.epic.db.NotificationCountDao get() {
    return provideNotificationDao(module);
  }

  public static com.zhihu.daily.android.epic.db.NotificationCountDao provideNotificationDao(NotificationModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
