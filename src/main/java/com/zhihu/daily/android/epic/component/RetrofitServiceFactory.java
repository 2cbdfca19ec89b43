package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.api.FavoritesApi;

/**
 * Holds only the module. Every get() or b() calls provideFavoriteService anew.
 */
public final class RetrofitServiceFactory implements b_2 {
    private final FavoriteModule module;

    @Override
    public Object b() {
        return get();
    }

    public RetrofitServiceFactory(FavoriteModule favoriteModule) {
        this.module = favoriteModule;
    }

    public FavoritesApi get() {
        return provideRetrofitService(module);
    }

    /**
     * Equivalent to the constructor. It only wraps the module.
     */
    public static RetrofitServiceFactory create(FavoriteModule favoriteModule) {
        return new RetrofitServiceFactory(favoriteModule);
    }

    public static FavoritesApi provideRetrofitService(FavoriteModule favoriteModule) {
        return e_2.a(favoriteModule.provideFavoriteService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
