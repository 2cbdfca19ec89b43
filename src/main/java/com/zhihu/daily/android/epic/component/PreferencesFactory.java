package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.utils.ToastPresenter;

public final class PreferencesFactory implements b_2 {
    private AppModule module;

    @Override
    public Object b() {
        return get();
    }

    /**
     * Each call asks the module again through provideAppExecutors. This factory keeps no result.
     */
    public ToastPresenter get() {
        return providePreferences(module);
    }

    public static ToastPresenter providePreferences(AppModule appModule) {
        return e_2.a(appModule.provideAppExecutors(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
