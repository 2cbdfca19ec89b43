/*
 * Fills three fields of a HomeViewModel, one static method per field: the feed repository, the
 * notification repository and the user manager.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;
import com.zhihu.daily.android.epic.repo.FeedRepository;
import com.zhihu.daily.android.epic.repo.NotificationRepository;

public final class DetailInjector {
    /**
     * Each method overwrites its field on every call. The three can run in any order, since none
     * reads another field.
     */
    public static void injectRepo(HomeViewModel homeViewModel, FeedRepository repo) {
        homeViewModel.repo = repo;
    }

    public static void injectNotificationRepository(HomeViewModel homeViewModel, NotificationRepository notificationRepository) {
        homeViewModel.notificationRepository = notificationRepository;
    }

    public static void injectUserManager(HomeViewModel homeViewModel, UserManager userManager) {
        homeViewModel.userManager = userManager;
    }
}
