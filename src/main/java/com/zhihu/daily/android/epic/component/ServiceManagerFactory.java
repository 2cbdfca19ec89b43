/*
 * Dagger factory that builds a UserRepository from UserModule, supplying it with an AccountApi, a
 * DailyUserDao and a FavoritesDao drawn from three injected providers. Each get() resolves all
 * three dependencies and then calls the module; the factory keeps no instance, so whether
 * repositories are shared depends on the providers and the module.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.api.AccountApi;
import com.zhihu.daily.android.epic.db.DailyUserDao;
import com.zhihu.daily.android.epic.db.FavoritesDao;
import com.zhihu.daily.android.epic.repo.UserRepository;
import javax.inject.Provider;

public final class ServiceManagerFactory implements Factory<UserRepository> {
    private final UserModule module;
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<DailyUserDao> dailyUserDaoProvider;
    private final Provider<FavoritesDao> favoritesDaoProvider;

    public ServiceManagerFactory(UserModule userModule, Provider<AccountApi> accountApiProvider, Provider<DailyUserDao> dailyUserDaoProvider, Provider<FavoritesDao> favoritesDaoProvider) {
        this.module = userModule;
        this.accountApiProvider = accountApiProvider;
        this.dailyUserDaoProvider = dailyUserDaoProvider;
        this.favoritesDaoProvider = favoritesDaoProvider;
    }

    public UserRepository get() {
        // Dependencies are resolved left to right: AccountApi, then DailyUserDao, then
        // FavoritesDao; an exception from any provider stops the call before the module runs.
        return provideUserRepo(module, accountApiProvider.get(), dailyUserDaoProvider.get(), favoritesDaoProvider.get());
    }

    public static ServiceManagerFactory create(UserModule userModule, Provider<AccountApi> accountApiProvider, Provider<DailyUserDao> dailyUserDaoProvider, Provider<FavoritesDao> favoritesDaoProvider) {
        return new ServiceManagerFactory(userModule, accountApiProvider, dailyUserDaoProvider, favoritesDaoProvider);
    }

    /**
     * Static route for callers that already hold all three dependencies; a null repository from
     * the module raises a NullPointerException with the fixed message.
     */
    public static UserRepository provideUserRepo(UserModule userModule, AccountApi accountApi, DailyUserDao dailyUserDao, FavoritesDao favoritesDao) {
        return Preconditions.checkNotNull(userModule.provideUserRepo(accountApi, dailyUserDao, favoritesDao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
