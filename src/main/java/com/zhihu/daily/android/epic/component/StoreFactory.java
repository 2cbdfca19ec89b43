package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.repository.PreferenceRepository;
import com.zhihu.daily.android.epic.utils.BooleanStorage;
import javax.a.a_2;

public final class StoreFactory implements b_2 {
    private AppModule module;
    private a_2<BooleanStorage> utilsProvider;

    @Override
    public Object b() {
        return get();
    }

    /**
     * utilsProvider is resolved on each call and handed to providePreferenceRepo.
     */
    public PreferenceRepository get() {
        return provideStore(module, utilsProvider.b());
    }

    /**
     * Static, so a repository can be built from storage already in hand.
     */
    public static PreferenceRepository provideStore(AppModule appModule, BooleanStorage shared) {
        return e_2.a(appModule.providePreferenceRepo(shared), "Cannot return null from a non-@Nullable @Provides method");
    }
}
