package com.zhihu.daily.android.epic.component

import com.zhihu.android.api.net.Net
import com.zhihu.daily.android.epic.api.CommentService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class CommentModule {

    /**
     * One CommentService per graph, created by Net from the interface.
     */
    @Provides
    @Singleton
    fun provideCommentService(): CommentService {
        return Net.createService(CommentService::class.java)
    }
}
