package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.db.FeedCollectionDao;

/**
 * Holds only the module. Every get() or b() calls provideCollectionDao anew.
 */
public final class DaoFactory implements b_2 {
    private final FavoriteModule module;

    @Override
    public Object b() {
        return get();
    }

    public DaoFactory(FavoriteModule favoriteModule) {
        this.module = favoriteModule;
    }

    public FeedCollectionDao get() {
        return provideDao(module);
    }

    /**
     * Equivalent to the constructor.
     */
    public static DaoFactory create(FavoriteModule favoriteModule) {
        return new DaoFactory(favoriteModule);
    }

    public static FeedCollectionDao provideDao(FavoriteModule favoriteModule) {
        return e_2.a(favoriteModule.provideCollectionDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
