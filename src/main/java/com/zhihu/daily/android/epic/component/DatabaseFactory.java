/*
 * Dagger factory that supplies ReadItemDao from DataModule's provideDao; create builds the
 * factory, and the static method can be called without one.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.db.ReadItemDao;

/**
 * get() returns a fresh result from the module on every call.
 */
public final class DatabaseFactory implements Factory<ReadItemDao> {
    private final DataModule module;

    public DatabaseFactory(DataModule dataModule) {
        this.module = dataModule;
    }

    public ReadItemDao get() {
        return provideDao(module);
    }

    public static DatabaseFactory create(DataModule dataModule) {
        return new DatabaseFactory(dataModule);
    }

    /**
     * A null from the module is turned into a NullPointerException with the fixed message; any
     * other value is returned unchanged.
     */
    public static ReadItemDao provideDao(DataModule dataModule) {
        return Preconditions.checkNotNull(dataModule.provideDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
