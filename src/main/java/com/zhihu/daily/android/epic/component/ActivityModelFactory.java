package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.account.LegacyUserManager;

/**
 * Each get() asks the module again for a LegacyUserManager. This factory keeps none.
 */
public final class ActivityModelFactory implements b_2 {
    private final UserModule module;

    @Override
    public Object b() {
        return get();
    }

    public ActivityModelFactory(UserModule userModule) {
        this.module = userModule;
    }

    public LegacyUserManager get() {
        return provideLegacyUserManager(module);
    }

    /**
     * Returns a new factory that wraps the module, as create() does elsewhere.
     */
    public static ActivityModelFactory provideActivityModel(UserModule userModule) {
        return new ActivityModelFactory(userModule);
    }

    public static LegacyUserManager provideLegacyUserManager(UserModule userModule) {
        return e_2.a(userModule.provideLegacyUserManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
