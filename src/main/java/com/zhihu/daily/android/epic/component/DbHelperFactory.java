/*
 * Dagger factory that supplies DailyUserDao from UserModule; create wraps the constructor, and the
 * static provider gives a null-checked value directly.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.db.DailyUserDao;

/**
 * Holds only the module. Every get() calls provideUserDao anew.
 */
public final class DbHelperFactory implements Factory<DailyUserDao> {
    private final UserModule module;

    public DbHelperFactory(UserModule userModule) {
        this.module = userModule;
    }

    public DailyUserDao get() {
        return provideUserDao(module);
    }

    public static DbHelperFactory create(UserModule userModule) {
        return new DbHelperFactory(userModule);
    }

    /**
     * The module result passes through checkNotNull, so a null DAO throws a NullPointerException
     * here rather than being injected.
     */
    public static DailyUserDao provideUserDao(UserModule userModule) {
        return Preconditions.checkNotNull(userModule.provideUserDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
