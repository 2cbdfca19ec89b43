/*
 * Dagger factory that supplies CurrentUserProvider from AppModule on each get(), with no caching
 * and no create helper.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.account.CurrentUserProvider;

public final class ConfigFactory implements Factory<CurrentUserProvider> {
    private AppModule module;

    public ConfigFactory(AppModule module) {
        this.module = module;
    }

    public CurrentUserProvider get() {
        return provideCurrentUserProvider(module);
    }

    /**
     * The module's value is null-checked; a null return raises a NullPointerException with the
     * fixed message.
     */
    public static CurrentUserProvider provideCurrentUserProvider(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideCurrentUserProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
