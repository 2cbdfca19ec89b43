/*
 * Dagger factory that builds a UserManager from UserModule, combining a UserRepository and a
 * LegacyUserManager taken from two injected providers. Nothing is cached here: each get() resolves
 * both dependencies and asks the module again, so any sharing depends on the providers and the
 * module.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.account.LegacyUserManager;
import com.zhihu.daily.android.epic.account.UserManager;
import com.zhihu.daily.android.epic.repo.UserRepository;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<UserManager> {
    private final UserModule module;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LegacyUserManager> legacyUserManagerProvider;

    public ManagerFactory(UserModule userModule, Provider<UserRepository> userRepositoryProvider, Provider<LegacyUserManager> legacyUserManagerProvider) {
        this.module = userModule;
        this.userRepositoryProvider = userRepositoryProvider;
        this.legacyUserManagerProvider = legacyUserManagerProvider;
    }

    public UserManager get() {
        // The repository is resolved before the legacy manager, and the module is called only
        // after both; if either provider throws, provideUserManager is never reached.
        return provideUserManager(module, userRepositoryProvider.get(), legacyUserManagerProvider.get());
    }

    public static ManagerFactory create(UserModule userModule, Provider<UserRepository> userRepositoryProvider, Provider<LegacyUserManager> legacyUserManagerProvider) {
        return new ManagerFactory(userModule, userRepositoryProvider, legacyUserManagerProvider);
    }

    /**
     * Static route for callers that already hold both dependencies; a null UserManager from the
     * module raises a NullPointerException with the fixed message.
     */
    public static UserManager provideUserManager(UserModule userModule, UserRepository userRepository, LegacyUserManager legacyUserManager) {
        return Preconditions.checkNotNull(userModule.provideUserManager(userRepository, legacyUserManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
