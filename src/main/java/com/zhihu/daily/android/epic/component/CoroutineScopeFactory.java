package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import kotlinx.coroutines.ae;

public final class CoroutineScopeFactory implements b_2 {
    private final AppModule module;

    @Override
    public Object b() {
        return get();
    }

    /**
     * Holds only the module. Every get() or b() calls provideDispatcher anew.
     */
    public CoroutineScopeFactory(AppModule appModule) {
        this.module = appModule;
    }

    public ae get() {
        return provideCoroutineScope(module);
    }

    /**
     * Equivalent to the constructor.
     */
    public static CoroutineScopeFactory create(AppModule appModule) {
        return new CoroutineScopeFactory(appModule);
    }

    public static ae provideCoroutineScope(AppModule appModule) {
        return e_2.a(appModule.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
