/*
 * Writes a UserManager into the userManager field of a SettingsViewModel by direct assignment.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;

public final class ShareInjector {
    public static void injectUserManager(SettingsViewModel settingsViewModel, UserManager userManager) {
        settingsViewModel.userManager = userManager;
    }
}
