package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.db.ReadItemDao;

/**
 * b() delegates to get(), so both return a fresh result from the module on every call.
 */
public final class DatabaseFactory implements b_2 {
    private final DataModule module;

    @Override
    public Object b() {
        return get();
    }

    public DatabaseFactory(DataModule dataModule) {
        this.module = dataModule;
    }

    public ReadItemDao get() {
        return provideDatabase(module);
    }

    /**
     * Equivalent to the constructor. It only wraps the module.
     */
    public static DatabaseFactory create(DataModule dataModule) {
        return new DatabaseFactory(dataModule);
    }

    public static ReadItemDao provideDatabase(DataModule dataModule) {
        return e_2.a(dataModule.provideDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
