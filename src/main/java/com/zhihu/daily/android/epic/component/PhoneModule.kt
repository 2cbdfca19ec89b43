package com.zhihu.daily.android.epic.component

import com.zhihu.android.api.net.Net
import com.zhihu.daily.android.epic.api.PhoneService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class PhoneModule {

    /**
     * One PhoneService per graph, created by Net from the interface.
     */
    @Provides
    @Singleton
    fun providePhoneService(): PhoneService {
        return Net.createService(PhoneService::class.java)
    }
}
