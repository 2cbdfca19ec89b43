/*
 * Dagger factory that supplies a LegacyUserManager from UserModule, asking the module on every
 * get() and keeping no result of its own.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.account.LegacyUserManager;

public final class ActivityModelFactory implements Factory<LegacyUserManager> {
    private final UserModule module;

    public ActivityModelFactory(UserModule userModule) {
        this.module = userModule;
    }

    public LegacyUserManager get() {
        return provideLegacyUserManager(module);
    }

    public static ActivityModelFactory create(UserModule userModule) {
        return new ActivityModelFactory(userModule);
    }

    /**
     * Static route usable without a factory instance; if the module returns null,
     * Preconditions.checkNotNull throws a NullPointerException with the fixed message instead of
     * passing null on.
     */
    public static LegacyUserManager provideLegacyUserManager(UserModule userModule) {
        return Preconditions.checkNotNull(userModule.provideLegacyUserManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
