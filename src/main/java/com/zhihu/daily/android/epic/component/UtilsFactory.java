/*
 * Dagger factory that supplies BooleanStorage from AppModule's providePreferences on each get().
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.utils.BooleanStorage;

public final class UtilsFactory implements Factory<BooleanStorage> {
    private AppModule module;

    public UtilsFactory(AppModule module) {
        this.module = module;
    }

    public BooleanStorage get() {
        return providePreferences(module);
    }

    /**
     * Null from the module is rejected by checkNotNull with a NullPointerException and the fixed
     * message.
     */
    public static BooleanStorage providePreferences(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
