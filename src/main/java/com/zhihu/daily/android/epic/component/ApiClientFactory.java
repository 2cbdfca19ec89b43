/*
 * Dagger factory that supplies AccountApi from UserModule; create builds the factory, and the
 * static provideUserService gives a checked instance without one.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.api.AccountApi;

/**
 * Holds only the module. Every get() calls provideUserService anew.
 */
public final class ApiClientFactory implements Factory<AccountApi> {
    private final UserModule module;

    public ApiClientFactory(UserModule userModule) {
        this.module = userModule;
    }

    public AccountApi get() {
        return provideUserService(module);
    }

    public static ApiClientFactory create(UserModule userModule) {
        return new ApiClientFactory(userModule);
    }

    /**
     * A null from the module is not returned: checkNotNull turns it into a NullPointerException
     * carrying the fixed message.
     */
    public static AccountApi provideUserService(UserModule userModule) {
        return Preconditions.checkNotNull(userModule.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
