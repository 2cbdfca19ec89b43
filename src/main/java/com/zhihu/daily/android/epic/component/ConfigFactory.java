package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.account.CurrentUserProvider;

public final class ConfigFactory implements b_2 {
    private AppModule module;

    @Override
    public Object b() {
        return get();
    }

    /**
     * Each call asks the module for a new result. This factory keeps none.
     */
    public CurrentUserProvider get() {
        return provideConfig(module);
    }

    public static CurrentUserProvider provideConfig(AppModule appModule) {
        return e_2.a(appModule.provideManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
