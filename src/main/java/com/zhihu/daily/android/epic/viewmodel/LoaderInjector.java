/*
 * Gives a CommentEditViewModel its CommentApi by assigning the service field directly.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.api.CommentApi;

public final class LoaderInjector {
    public static void injectService(CommentEditViewModel commentEditViewModel, CommentApi service) {
        commentEditViewModel.service = service;
    }
}
