/*
 * Dagger factory that builds a ReadItemsRepository from DataModule, feeding it a ReadItemDao and a
 * CoroutineScope drawn from two injected providers. Each get() resolves both dependencies and
 * calls the module anew; this class holds no result of its own.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.read.ReadItemsRepository;
import com.zhihu.daily.android.epic.db.ReadItemDao;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryFactory implements Factory<ReadItemsRepository> {
    private final DataModule module;
    private final Provider<ReadItemDao> readItemDaoProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public RepositoryFactory(DataModule dataModule, Provider<ReadItemDao> readItemDaoProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        this.module = dataModule;
        this.readItemDaoProvider = readItemDaoProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public ReadItemsRepository get() {
        // The DAO is fetched before the scope, matching the parameter order of provideRepo; if
        // either provider fails, the module is not called.
        return provideRepo(module, readItemDaoProvider.get(), coroutineScopeProvider.get());
    }

    public static RepositoryFactory create(DataModule dataModule, Provider<ReadItemDao> readItemDaoProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return new RepositoryFactory(dataModule, readItemDaoProvider, coroutineScopeProvider);
    }

    /**
     * Callable directly with ready dependencies; checkNotNull turns a null repository from the
     * module into a NullPointerException with the fixed message.
     */
    public static ReadItemsRepository provideRepo(DataModule dataModule, ReadItemDao readItemDao, CoroutineScope coroutineScope) {
        return Preconditions.checkNotNull(dataModule.provideRepo(readItemDao, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
    }
}
