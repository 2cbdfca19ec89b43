/*
 * Sets two fields of a SettingsViewModel2, preferencesRepo (typed AppSettings) and userManager,
 * with one static method each and no checks on the arguments.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;
import com.zhihu.daily.android.epic.repo.AppSettings;

public final class StoryStateInjector {
    public static void injectPreferencesRepo(SettingsViewModel2 settingsViewModel2, AppSettings preferencesRepo) {
        settingsViewModel2.preferencesRepo = preferencesRepo;
    }

    public static void injectUserManager(SettingsViewModel2 settingsViewModel2, UserManager userManager) {
        settingsViewModel2.userManager = userManager;
    }
}
