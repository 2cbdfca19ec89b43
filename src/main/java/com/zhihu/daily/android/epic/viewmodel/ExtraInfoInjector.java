/*
 * Writes a UserManager into the userManager field of a PrivacyViewModel by direct assignment.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;

public final class ExtraInfoInjector {
    public static void injectUserManager(PrivacyViewModel privacyViewModel, UserManager userManager) {
        privacyViewModel.userManager = userManager;
    }
}
