/*
 * Gives a NotificationsViewModel its NotificationItemsRepository by assigning the repo field
 * directly.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.repo.NotificationItemsRepository;

public final class FeedDataInjector {
    public static void injectRepo(NotificationsViewModel notificationsViewModel, NotificationItemsRepository repo) {
        notificationsViewModel.repo = repo;
    }
}
