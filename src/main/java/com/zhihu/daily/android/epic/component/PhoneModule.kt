package com.zhihu.daily.android.epic.component

import com.zhihu.android.api.net.Net
import com.zhihu.daily.android.epic.api.SmsApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class PhoneModule {

    /**
     * One SmsApi per graph, created by Net from the interface.
     */
    @Provides
    @Singleton
    fun providePhoneService(): SmsApi {
        return Net.createService(SmsApi::class.java)
    }
}
