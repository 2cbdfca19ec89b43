package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.account.CurrentUserProvider;
import com.zhihu.daily.android.epic.impression.FeedActionListener;
import javax.a.a_2;

public final class ProcessorFactory implements b_2 {
    private AppModule module;
    private a_2<CurrentUserProvider> configProvider;

    @Override
    public Object b() {
        return get();
    }

    /**
     * The configProvider value is fetched on each call and passed to provideAccountRepo.
     */
    public FeedActionListener get() {
        return provideProcessor(module, configProvider.b());
    }

    /**
     * Static, so a listener can be built from a CurrentUserProvider already in hand.
     */
    public static FeedActionListener provideProcessor(AppModule appModule, CurrentUserProvider currentUserProvider) {
        return e_2.a(appModule.provideAccountRepo(currentUserProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
