/*
 * Dagger factory that supplies a kotlinx CoroutineScope from AppModule; whether callers share one
 * scope depends only on what the module returns each time.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory implements Factory<CoroutineScope> {
    private final AppModule module;

    /**
     * Holds only the module. Every get() calls provideCoroutineScope anew.
     */
    public CoroutineScopeFactory(AppModule appModule) {
        this.module = appModule;
    }

    public CoroutineScope get() {
        return provideCoroutineScope(module);
    }

    public static CoroutineScopeFactory create(AppModule appModule) {
        return new CoroutineScopeFactory(appModule);
    }

    /**
     * Static provider that can be used without a factory; a null scope from the module is rejected
     * with a NullPointerException carrying the fixed message.
     */
    public static CoroutineScope provideCoroutineScope(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideCoroutineScope(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
