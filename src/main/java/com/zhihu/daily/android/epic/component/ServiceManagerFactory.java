package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.api.AccountApi;
import com.zhihu.daily.android.epic.db.DailyUserDao;
import com.zhihu.daily.android.epic.db.FavoritesDao;
import com.zhihu.daily.android.epic.repo.UserRepository;
import javax.a.a_2;

/**
 * Holds three providers plus the module. None is resolved until get() is called.
 */
public final class ServiceManagerFactory implements b_2 {
    private final UserModule module;
    private final a_2<AccountApi> accountApiProvider;
    private final a_2<DailyUserDao> dailyUserDaoProvider;
    private final a_2<FavoritesDao> favoritesDaoProvider;

    @Override
    public Object b() {
        return get();
    }

    public ServiceManagerFactory(UserModule userModule, a_2<AccountApi> accountApiProvider, a_2<DailyUserDao> dailyUserDaoProvider, a_2<FavoritesDao> favoritesDaoProvider) {
        this.module = userModule;
        this.accountApiProvider = accountApiProvider;
        this.dailyUserDaoProvider = dailyUserDaoProvider;
        this.favoritesDaoProvider = favoritesDaoProvider;
    }

    public UserRepository get() {
        // The providers are resolved in order: account API, user DAO, favorites DAO. That order
        // matches provideUserRepo's parameters.
        return provideServiceManager(module, accountApiProvider.b(), dailyUserDaoProvider.b(), favoritesDaoProvider.b());
    }

    public static ServiceManagerFactory create(UserModule userModule, a_2<AccountApi> accountApiProvider, a_2<DailyUserDao> dailyUserDaoProvider, a_2<FavoritesDao> favoritesDaoProvider) {
        return new ServiceManagerFactory(userModule, accountApiProvider, dailyUserDaoProvider, favoritesDaoProvider);
    }

    /**
     * Static, so a repository can be built from values already in hand.
     */
    public static UserRepository provideServiceManager(UserModule userModule, AccountApi accountApi, DailyUserDao dailyUserDao, FavoritesDao favoritesDao) {
        return e_2.a(userModule.provideUserRepo(accountApi, dailyUserDao, favoritesDao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
