/*
 * Dagger factory that builds AppSettings from AppModule, passing in a BooleanStorage taken from an
 * injected provider, and keeps no result between calls.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.repo.AppSettings;
import com.zhihu.daily.android.epic.utils.BooleanStorage;
import javax.inject.Provider;

public final class StoreFactory implements Factory<AppSettings> {
    private AppModule module;
    private Provider<BooleanStorage> booleanStorageProvider;

    public StoreFactory(AppModule module, Provider<BooleanStorage> booleanStorageProvider) {
        this.module = module;
        this.booleanStorageProvider = booleanStorageProvider;
    }

    /**
     * booleanStorageProvider is resolved on each call and handed to providePreferenceRepo.
     */
    public AppSettings get() {
        return providePreferenceRepo(module, booleanStorageProvider.get());
    }

    /**
     * Callable directly with a ready BooleanStorage; a null AppSettings from the module becomes a
     * NullPointerException with the fixed message.
     */
    public static AppSettings providePreferenceRepo(AppModule appModule, BooleanStorage booleanStorage) {
        return Preconditions.checkNotNull(appModule.providePreferenceRepo(booleanStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
