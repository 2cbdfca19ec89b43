package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.read.ReadItemsRepository;
import com.zhihu.daily.android.epic.db.ReadItemDao;
import javax.a.a_2;
import kotlinx.coroutines.ae;

/**
 * Stores providers, not values. Both dependencies are resolved on each get(), never at
 * construction.
 */
public final class RepositoryFactory implements b_2 {
    private final DataModule module;
    private final a_2<ReadItemDao> databaseProvider;
    private final a_2<ae> scopeProvider;

    @Override
    public Object b() {
        return get();
    }

    public RepositoryFactory(DataModule dataModule, a_2<ReadItemDao> databaseProvider, a_2<ae> scopeProvider) {
        this.module = dataModule;
        this.databaseProvider = databaseProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * The DAO is requested before the scope, matching the parameter order of provideRepo.
     */
    public ReadItemsRepository get() {
        return provideRepository(module, databaseProvider.b(), scopeProvider.b());
    }

    public static RepositoryFactory create(DataModule dataModule, a_2<ReadItemDao> databaseProvider, a_2<ae> scopeProvider) {
        return new RepositoryFactory(dataModule, databaseProvider, scopeProvider);
    }

    public static ReadItemsRepository provideRepository(DataModule dataModule, ReadItemDao readItemDao, ae coroutineScope) {
        return e_2.a(dataModule.provideRepo(readItemDao, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
    }
}
