package com.zhihu.daily.android.epic.component

import com.zhihu.android.api.net.Net
import com.zhihu.daily.android.epic.api.CommentApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class CommentModule {

    /**
     * One CommentApi per graph, created by Net from the interface.
     */
    @Provides
    @Singleton
    fun provideCommentService(): CommentApi {
        return Net.createService(CommentApi::class.java)
    }
}
