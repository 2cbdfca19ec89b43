/*
 * Binds the app-level singletons: one current-user provider shared by the HTTP interceptor and the
 * feed action listener, a toast presenter, boolean storage wrapped by AppSettings, and GlobalScope
 * as the coroutine scope. The class and every provider are open, so a subclass can replace any
 * single binding.
 */
package com.zhihu.daily.android.epic.component

import com.zhihu.daily.android.epic.account.CurrentUserProvider
import com.zhihu.daily.android.epic.account.SingletonUserProvider
import com.zhihu.daily.android.epic.api.DailyInterceptor
import com.zhihu.daily.android.epic.impression.DailyZaImpl
import com.zhihu.daily.android.epic.impression.FeedActionListener
import com.zhihu.daily.android.epic.repo.AppSettings
import com.zhihu.daily.android.epic.utils.BooleanStorage
import com.zhihu.daily.android.epic.utils.SharedPrefsStorage
import com.zhihu.daily.android.epic.utils.ToastPresenter
import com.zhihu.daily.android.epic.utils.ToastPresenterImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import okhttp3.Interceptor

@Module
open class AppModule {

    @Provides
    @Singleton
    open fun provideCurrentUserProvider(): CurrentUserProvider {
        // SingletonUserProvider is an object, so every consumer of CurrentUserProvider gets the
        // same instance.
        return SingletonUserProvider
    }

    @Provides
    @Singleton
    open fun provideInterceptor(currentUserProvider: CurrentUserProvider): Interceptor {
        return DailyInterceptor(currentUserProvider)
    }

    @Provides
    @Singleton
    open fun provideToastPresenter(): ToastPresenter {
        return ToastPresenterImpl()
    }

    @Provides
    @Singleton
    open fun providePreferences(): BooleanStorage {
        return SharedPrefsStorage
    }

    @Provides
    @Singleton
    open fun providePreferenceRepo(sp: BooleanStorage): AppSettings {
        return AppSettings(sp)
    }

    @Provides
    @Singleton
    open fun provideFeedActionListener(currentUserProvider: CurrentUserProvider): FeedActionListener {
        return DailyZaImpl(currentUserProvider)
    }

    @Provides
    @Singleton
    open fun provideCoroutineScope(): CoroutineScope {
        // Work launched in this scope, such as by DailyReadItemsManager from DataModule, lives as
        // long as the process rather than any screen.
        return GlobalScope
    }
}
