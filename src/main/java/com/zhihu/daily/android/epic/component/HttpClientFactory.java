package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.account.CurrentUserProvider;
import javax.a.a_2;
import okhttp3.u;

public final class HttpClientFactory implements b_2 {
    private AppModule module;
    private a_2<CurrentUserProvider> configProvider;

    @Override
    public Object b() {
        return get();
    }

    /**
     * The configProvider value is fetched on each call. The module is asked again every time.
     */
    public u get() {
        return provideHttpClient(module, configProvider.b());
    }

    /**
     * Static, so a value can be built from a CurrentUserProvider already in hand.
     */
    public static u provideHttpClient(AppModule appModule, CurrentUserProvider currentUserProvider) {
        return e_2.a(appModule.provideHttpClient(currentUserProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
