package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.read.ReadItemsRepository;
import com.zhihu.daily.android.epic.db.ReadItemDao;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stores providers, not values. Both dependencies are resolved on each get(), never at
 * construction.
 */
public final class RepositoryFactory implements Factory<ReadItemsRepository> {
    private final DataModule module;
    private final Provider<ReadItemDao> databaseProvider;
    private final Provider<CoroutineScope> scopeProvider;

    public RepositoryFactory(DataModule dataModule, Provider<ReadItemDao> databaseProvider, Provider<CoroutineScope> scopeProvider) {
        this.module = dataModule;
        this.databaseProvider = databaseProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * The DAO is requested before the scope, matching the parameter order of provideRepo.
     */
    public ReadItemsRepository get() {
        return provideRepository(module, databaseProvider.get(), scopeProvider.get());
    }

    public static RepositoryFactory create(DataModule dataModule, Provider<ReadItemDao> databaseProvider, Provider<CoroutineScope> scopeProvider) {
        return new RepositoryFactory(dataModule, databaseProvider, scopeProvider);
    }

    public static ReadItemsRepository provideRepository(DataModule dataModule, ReadItemDao readItemDao, CoroutineScope coroutineScope) {
        return Preconditions.checkNotNull(dataModule.provideRepo(readItemDao, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
    }
}
