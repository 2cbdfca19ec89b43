package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.utils.BooleanStorage;

public final class UtilsFactory implements b_2 {
    private AppModule module;

    @Override
    public Object b() {
        return get();
    }

    /**
     * Each call asks the module again through providePreferences. This factory keeps no result.
     */
    public BooleanStorage get() {
        return provideUtils(module);
    }

    public static BooleanStorage provideUtils(AppModule appModule) {
        return e_2.a(appModule.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
