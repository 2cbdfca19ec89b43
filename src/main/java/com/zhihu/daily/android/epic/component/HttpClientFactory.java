/*
 * Dagger factory that builds an OkHttp Interceptor from AppModule, which needs a
 * CurrentUserProvider as input. get() resolves that dependency from its provider, hands it to the
 * module, and null-checks the result, so the module decides what the interceptor does with the
 * user provider.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.account.CurrentUserProvider;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class HttpClientFactory implements Factory<Interceptor> {
    private AppModule module;
    /**
     * Dependency source for the interceptor; it is read only inside get(), so no
     * CurrentUserProvider is obtained until an interceptor is requested.
     */
    private Provider<CurrentUserProvider> currentUserProviderProvider;

    public HttpClientFactory(AppModule module, Provider<CurrentUserProvider> currentUserProviderProvider) {
        this.module = module;
        this.currentUserProviderProvider = currentUserProviderProvider;
    }

    /**
     * The currentUserProviderProvider value is fetched on each call. The module is asked again every time.
     */
    public Interceptor get() {
        return provideInterceptor(module, currentUserProviderProvider.get());
    }

    /**
     * Static route for callers that already hold a CurrentUserProvider; a null interceptor from
     * the module raises a NullPointerException with the fixed message.
     */
    public static Interceptor provideInterceptor(AppModule appModule, CurrentUserProvider currentUserProvider) {
        return Preconditions.checkNotNull(appModule.provideInterceptor(currentUserProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
