package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.api.AccountApi;

/**
 * Holds only the module. Every get() or b() calls provideUserService anew.
 */
public final class ApiClientFactory implements b_2 {
    private final UserModule module;

    @Override
    public Object b() {
        return get();
    }

    public ApiClientFactory(UserModule userModule) {
        this.module = userModule;
    }

    public AccountApi get() {
        return provideApiClient(module);
    }

    /**
     * Equivalent to the constructor.
     */
    public static ApiClientFactory create(UserModule userModule) {
        return new ApiClientFactory(userModule);
    }

    public static AccountApi provideApiClient(UserModule userModule) {
        return e_2.a(userModule.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
