/*
 * Fills the feed repository, comments repository and user manager of a CommentListViewModel, one
 * static method per field, each a plain assignment.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;
import com.zhihu.daily.android.epic.repo.CommentsRepository;
import com.zhihu.daily.android.epic.repo.FeedRepository;

public final class ResponseInjector {
    /**
     * feedRepo and repo hold different types, FeedRepository and CommentsRepository, so each must
     * be set through its own method.
     */
    public static void injectFeedRepo(CommentListViewModel commentListViewModel, FeedRepository feedRepo) {
        commentListViewModel.feedRepo = feedRepo;
    }

    public static void injectRepo(CommentListViewModel commentListViewModel, CommentsRepository repo) {
        commentListViewModel.repo = repo;
    }

    public static void injectUserManager(CommentListViewModel commentListViewModel, UserManager userManager) {
        commentListViewModel.userManager = userManager;
    }
}
