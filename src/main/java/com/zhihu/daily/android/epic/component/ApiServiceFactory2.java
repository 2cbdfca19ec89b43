/*
 * Supplies the NotificationApi from a NotificationModule, and throws NullPointerException if the
 * module returns null. The app component calls the static method directly, so each repository it
 * builds asks the module again rather than sharing one instance.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory2 implements Factory<com.zhihu.daily.android.epic.api.NotificationApi> {
  private NotificationModule module;

  public ApiServiceFactory2(NotificationModule module) {
    this.module = module;
  }

  @Override
  public com.zhihu.daily.android.epic.api.NotificationApi get() {
    return provideNotificationService(module);
  }

  public static com.zhihu.daily.android.epic.api.NotificationApi provideNotificationService(NotificationModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
