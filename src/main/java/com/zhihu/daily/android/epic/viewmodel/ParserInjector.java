/*
 * Gives a CommentRepliesViewModel its CommentApi by writing the service field directly.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.api.CommentApi;

public final class ParserInjector {
    public static void injectService(CommentRepliesViewModel commentRepliesViewModel, CommentApi service) {
        commentRepliesViewModel.service = service;
    }
}
