/*
 * Dagger factory that supplies a SectionApi, taken from FavoriteModule's provideCollectionService;
 * create and the static provider method let callers work with or without an instance.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.api.SectionApi;

/**
 * Holds only the module. Every get() calls provideCollectionService anew.
 */
public final class ApiFactory implements Factory<SectionApi> {
    private final FavoriteModule module;

    public ApiFactory(FavoriteModule favoriteModule) {
        this.module = favoriteModule;
    }

    public SectionApi get() {
        return provideCollectionService(module);
    }

    public static ApiFactory create(FavoriteModule favoriteModule) {
        return new ApiFactory(favoriteModule);
    }

    /**
     * The module's result passes through checkNotNull, so a null return fails here with a
     * NullPointerException rather than reaching the injection site.
     */
    public static SectionApi provideCollectionService(FavoriteModule favoriteModule) {
        return Preconditions.checkNotNull(favoriteModule.provideCollectionService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
