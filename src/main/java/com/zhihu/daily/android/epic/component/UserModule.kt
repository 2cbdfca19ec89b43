/*
 * Wires the account side. An AccountApi and the user dao feed UserRepository, which also takes the
 * favorites dao from FavoriteModule. UserManagerImpl then combines that repository with the legacy
 * user manager. Every binding is a singleton, so AppComponent.userManager and all injected
 * consumers share one manager.
 */
package com.zhihu.daily.android.epic.component

import com.zhihu.android.api.net.Net
import com.zhihu.daily.android.legacy.UserStore
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.account.LegacyUserManager
import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.account.UserManagerImpl
import com.zhihu.daily.android.epic.api.AccountApi
import com.zhihu.daily.android.epic.db.AppDatabase
import com.zhihu.daily.android.epic.db.DailyUserDao
import com.zhihu.daily.android.epic.db.FavoritesDao
import com.zhihu.daily.android.epic.repo.UserRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class UserModule {

    @Provides
    @Singleton
    open fun provideUserDao(): DailyUserDao {
        // The user dao comes from the same AppDatabase that the other modules read.
        return AppDatabase.instance.getDailyUserDao()
    }

    @Provides
    @Singleton
    open fun provideUserService(): AccountApi {
        // One AccountApi per graph, created by Net from the interface.
        return Net.createService(AccountApi::class.java)
    }

    @Provides
    @Singleton
    open fun provideUserRepo(userService: AccountApi,
                             userDao: DailyUserDao,
                             favoritesDao: FavoritesDao): UserRepository {
        return UserRepository(userService, userDao, favoritesDao)
    }

    @Provides
    @Singleton
    open fun provideLegacyUserManager(): LegacyUserManager {
        // The legacy manager is UserStore's instance, looked up with App.instance as its context.
        return UserStore.getInstance(App.instance)
    }

    @Provides
    @Singleton
    open fun provideUserManager(
        userRepository: UserRepository,
        legacy: LegacyUserManager,
    ): UserManager {
        return UserManagerImpl(userRepository, legacy)
    }
}
