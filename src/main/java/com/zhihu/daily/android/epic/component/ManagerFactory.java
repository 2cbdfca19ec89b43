package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.account.LegacyUserManager;
import com.zhihu.daily.android.epic.account.UserManager;
import com.zhihu.daily.android.epic.repo.UserRepository;
import javax.a.a_2;

/**
 * Stores providers, so the repository and legacy manager are fetched fresh on every get().
 */
public final class ManagerFactory implements b_2 {
    private final UserModule module;
    private final a_2<UserRepository> userRepositoryProvider;
    private final a_2<LegacyUserManager> legacyUserManagerProvider;

    @Override
    public Object b() {
        return get();
    }

    public ManagerFactory(UserModule userModule, a_2<UserRepository> userRepositoryProvider, a_2<LegacyUserManager> legacyUserManagerProvider) {
        this.module = userModule;
        this.userRepositoryProvider = userRepositoryProvider;
        this.legacyUserManagerProvider = legacyUserManagerProvider;
    }

    public UserManager get() {
        // The repository is requested before the legacy manager. Any side effects of those
        // providers run in that order.
        return provideManager(module, userRepositoryProvider.b(), legacyUserManagerProvider.b());
    }

    public static ManagerFactory create(UserModule userModule, a_2<UserRepository> userRepositoryProvider, a_2<LegacyUserManager> legacyUserManagerProvider) {
        return new ManagerFactory(userModule, userRepositoryProvider, legacyUserManagerProvider);
    }

    /**
     * Static, so a manager can be built from already resolved values.
     */
    public static UserManager provideManager(UserModule userModule, UserRepository userRepository, LegacyUserManager legacyUserManager) {
        return e_2.a(userModule.provideUserManager(userRepository, legacyUserManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
