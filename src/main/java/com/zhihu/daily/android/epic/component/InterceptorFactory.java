package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.api.CommentApi;

public final class InterceptorFactory implements b_2 {
    private CommentModule module;

    @Override
    public Object b() {
        return get();
    }

    /**
     * Each call asks the module again through provideCommentService. This factory keeps no result.
     */
    public CommentApi get() {
        return provideInterceptor(module);
    }

    public static CommentApi provideInterceptor(CommentModule commentModule) {
        return e_2.a(commentModule.provideCommentService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
