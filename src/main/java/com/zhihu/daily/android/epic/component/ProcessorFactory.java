package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.account.CurrentUserProvider;
import com.zhihu.daily.android.epic.impression.FeedActionListener;
import javax.inject.Provider;

public final class ProcessorFactory implements Factory<FeedActionListener> {
    private AppModule module;
    private Provider<CurrentUserProvider> currentUserProviderProvider;

    public ProcessorFactory(AppModule module, Provider<CurrentUserProvider> currentUserProviderProvider) {
        this.module = module;
        this.currentUserProviderProvider = currentUserProviderProvider;
    }

    /**
     * The currentUserProviderProvider value is fetched on each call and passed to provideFeedActionListener.
     */
    public FeedActionListener get() {
        return provideFeedActionListener(module, currentUserProviderProvider.get());
    }

    /**
     * Static, so a listener can be built from a CurrentUserProvider already in hand.
     */
    public static FeedActionListener provideFeedActionListener(AppModule appModule, CurrentUserProvider currentUserProvider) {
        return Preconditions.checkNotNull(appModule.provideFeedActionListener(currentUserProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
