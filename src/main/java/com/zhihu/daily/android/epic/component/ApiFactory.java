package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.api.SectionApi;

/**
 * Holds only the module. Every get() or b() calls provideCollectionService anew.
 */
public final class ApiFactory implements b_2 {
    private final FavoriteModule module;

    @Override
    public Object b() {
        return get();
    }

    public ApiFactory(FavoriteModule favoriteModule) {
        this.module = favoriteModule;
    }

    public SectionApi get() {
        return provideApi(module);
    }

    /**
     * Equivalent to the constructor.
     */
    public static ApiFactory create(FavoriteModule favoriteModule) {
        return new ApiFactory(favoriteModule);
    }

    public static SectionApi provideApi(FavoriteModule favoriteModule) {
        return e_2.a(favoriteModule.provideCollectionService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
