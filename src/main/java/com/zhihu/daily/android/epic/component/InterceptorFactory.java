/*
 * Dagger factory that supplies CommentApi from CommentModule on every get(), built only through
 * its constructor.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.api.CommentApi;

public final class InterceptorFactory implements Factory<CommentApi> {
    private CommentModule module;

    public InterceptorFactory(CommentModule module) {
        this.module = module;
    }

    public CommentApi get() {
        return provideCommentService(module);
    }

    /**
     * The module's value is null-checked; null becomes a NullPointerException carrying the fixed
     * message.
     */
    public static CommentApi provideCommentService(CommentModule commentModule) {
        return Preconditions.checkNotNull(commentModule.provideCommentService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
