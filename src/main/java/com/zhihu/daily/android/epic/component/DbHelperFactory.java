package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.db.DailyUserDao;

/**
 * Holds only the module. Every get() or b() calls provideUserDao anew.
 */
public final class DbHelperFactory implements b_2 {
    private final UserModule module;

    @Override
    public Object b() {
        return get();
    }

    public DbHelperFactory(UserModule userModule) {
        this.module = userModule;
    }

    public DailyUserDao get() {
        return provideDbHelper(module);
    }

    /**
     * Equivalent to the constructor.
     */
    public static DbHelperFactory create(UserModule userModule) {
        return new DbHelperFactory(userModule);
    }

    public static DailyUserDao provideDbHelper(UserModule userModule) {
        return e_2.a(userModule.provideUserDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
