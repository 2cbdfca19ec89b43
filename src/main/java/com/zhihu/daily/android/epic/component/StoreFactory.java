package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.repo.AppSettings;
import com.zhihu.daily.android.epic.utils.BooleanStorage;
import javax.inject.Provider;

public final class StoreFactory implements Factory<AppSettings> {
    private AppModule module;
    private Provider<BooleanStorage> utilsProvider;

    public StoreFactory(AppModule module, Provider<BooleanStorage> utilsProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
    }

    /**
     * utilsProvider is resolved on each call and handed to providePreferenceRepo.
     */
    public AppSettings get() {
        return provideStore(module, utilsProvider.get());
    }

    /**
     * Static, so a repository can be built from storage already in hand.
     */
    public static AppSettings provideStore(AppModule appModule, BooleanStorage shared) {
        return Preconditions.checkNotNull(appModule.providePreferenceRepo(shared), "Cannot return null from a non-@Nullable @Provides method");
    }
}
