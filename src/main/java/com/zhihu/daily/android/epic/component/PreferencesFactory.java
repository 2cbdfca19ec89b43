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
     * Each call asks the module again through provideToastPresenter. This factory keeps no result.
     */
    public ToastPresenter get() {
        return provideToastPresenter(module);
    }

    public static ToastPresenter provideToastPresenter(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideToastPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
