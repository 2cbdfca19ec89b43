/*
 * Sets the notificationRepository and userManager fields of a ProfileViewModel, one static method
 * per field. Each call replaces whatever the field held before.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;
import com.zhihu.daily.android.epic.repo.NotificationRepository;

public final class ViewModelInjector {
    public static void injectNotificationRepository(ProfileViewModel profileViewModel, NotificationRepository notificationRepository) {
        profileViewModel.notificationRepository = notificationRepository;
    }

    public static void injectUserManager(ProfileViewModel profileViewModel, UserManager userManager) {
        profileViewModel.userManager = userManager;
    }
}
