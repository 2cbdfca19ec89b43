/*
 * Dagger factory that supplies FeedCollectionDao from FavoriteModule's provideCollectionDao;
 * create wraps the constructor, and the static provider returns a null-checked instance.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.db.FeedCollectionDao;

/**
 * Holds only the module. Every get() calls provideCollectionDao anew.
 */
public final class DaoFactory implements Factory<FeedCollectionDao> {
    private final FavoriteModule module;

    public DaoFactory(FavoriteModule favoriteModule) {
        this.module = favoriteModule;
    }

    public FeedCollectionDao get() {
        return provideCollectionDao(module);
    }

    public static DaoFactory create(FavoriteModule favoriteModule) {
        return new DaoFactory(favoriteModule);
    }

    /**
     * checkNotNull makes a null result from the module fail right here with a NullPointerException
     * instead of surfacing later at the point of use.
     */
    public static FeedCollectionDao provideCollectionDao(FavoriteModule favoriteModule) {
        return Preconditions.checkNotNull(favoriteModule.provideCollectionDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
