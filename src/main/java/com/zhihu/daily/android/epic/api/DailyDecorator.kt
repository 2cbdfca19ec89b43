/*
 * Adds the injected Interceptor to every client that OkHttpFamily builds, whatever its request
 * type. The interceptor is injected from AppComponent in init, so AppComponent must be ready
 * before this class is created.
 */
package com.zhihu.daily.android.epic.api

import com.zhihu.android.api.net.OkHttpFamily
import com.zhihu.daily.android.epic.component.AppComponent
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class DailyDecorator : OkHttpFamily.BuilderDecorator {
    @Inject lateinit var interceptor: Interceptor

    init {
        AppComponent.get().inject(this)
    }

    override fun decorate(builder: OkHttpClient.Builder, clientType: OkHttpFamily.RequestType) {
        builder.addInterceptor(interceptor)
    }
}
