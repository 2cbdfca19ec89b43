package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.db.FavoritesDao;

/**
 * Holds only the module. Every get() or b() calls provideFavoritesDao anew.
 */
public final class CacheFactory implements b_2 {
    private final FavoriteModule module;

    @Override
    public Object b() {
        return get();
    }

    public CacheFactory(FavoriteModule favoriteModule) {
        this.module = favoriteModule;
    }

    public FavoritesDao get() {
        return provideCache(module);
    }

    /**
     * Equivalent to the constructor.
     */
    public static CacheFactory create(FavoriteModule favoriteModule) {
        return new CacheFactory(favoriteModule);
    }

    public static FavoritesDao provideCache(FavoriteModule favoriteModule) {
        return e_2.a(favoriteModule.provideFavoritesDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
