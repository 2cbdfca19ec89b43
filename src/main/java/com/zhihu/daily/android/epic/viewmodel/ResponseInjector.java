package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;
import com.zhihu.daily.android.epic.repo.CommentsRepository;
import com.zhihu.daily.android.epic.repo.FeedRepository;

/**
 * Sets CommentListViewModel's three dependencies by direct field assignment, with no null checks.
 * The setters do not depend on one another.
 */
public final class ResponseInjector {
    public static void injectFeedRepository(CommentListViewModel commentListViewModel, FeedRepository feedRepository) {
        commentListViewModel.feedRepo = feedRepository;
    }

    public static void injectRepository(CommentListViewModel commentListViewModel, CommentsRepository repository) {
        commentListViewModel.repo = repository;
    }

    public static void injectUserManager(CommentListViewModel commentListViewModel, UserManager userManager) {
        commentListViewModel.userManager = userManager;
    }
}
