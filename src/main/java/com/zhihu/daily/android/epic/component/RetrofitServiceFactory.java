/*
 * Dagger factory that supplies FavoritesApi from FavoriteModule's provideFavoriteService; create
 * builds the factory, and the static provider returns a checked instance without one.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.api.FavoritesApi;

/**
 * Holds only the module. Every get() calls provideFavoriteService anew.
 */
public final class RetrofitServiceFactory implements Factory<FavoritesApi> {
    private final FavoriteModule module;

    public RetrofitServiceFactory(FavoriteModule favoriteModule) {
        this.module = favoriteModule;
    }

    public FavoritesApi get() {
        return provideFavoriteService(module);
    }

    public static RetrofitServiceFactory create(FavoriteModule favoriteModule) {
        return new RetrofitServiceFactory(favoriteModule);
    }

    /**
     * If the module returns null, checkNotNull throws a NullPointerException here, so get() never
     * yields null.
     */
    public static FavoritesApi provideFavoriteService(FavoriteModule favoriteModule) {
        return Preconditions.checkNotNull(favoriteModule.provideFavoriteService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
