package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.utils.ToastPresenter;

public final class PreferencesFactory implements Factory<ToastPresenter> {
    private AppModule module;

    public PreferencesFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Each call asks the module again through provideAppExecutors. This factory keeps no result.
     */
    public ToastPresenter get() {
        return provideAppExecutors(module);
    }

    public static ToastPresenter provideAppExecutors(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideAppExecutors(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
