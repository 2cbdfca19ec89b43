/*
 * Gives a CommentLikesViewModel its CommentApi by writing the service field directly.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.api.CommentApi;

public final class ServiceInjector {
    public static void injectService(CommentLikesViewModel commentLikesViewModel, CommentApi service) {
        commentLikesViewModel.service = service;
    }
}
