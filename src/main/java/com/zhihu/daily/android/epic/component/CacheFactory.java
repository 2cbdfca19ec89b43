/*
 * Dagger factory that supplies FavoritesDao from FavoriteModule; create wraps the constructor, and
 * the static provider can be called directly for a checked value.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.db.FavoritesDao;

/**
 * Holds only the module. Every get() calls provideFavoritesDao anew.
 */
public final class CacheFactory implements Factory<FavoritesDao> {
    private final FavoriteModule module;

    public CacheFactory(FavoriteModule favoriteModule) {
        this.module = favoriteModule;
    }

    public FavoritesDao get() {
        return provideFavoritesDao(module);
    }

    public static CacheFactory create(FavoriteModule favoriteModule) {
        return new CacheFactory(favoriteModule);
    }

    /**
     * If the module hands back null, checkNotNull throws a NullPointerException here, so callers
     * of get() never receive null.
     */
    public static FavoritesDao provideFavoritesDao(FavoriteModule favoriteModule) {
        return Preconditions.checkNotNull(favoriteModule.provideFavoritesDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
