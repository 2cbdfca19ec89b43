/*
 * Assigns a UserManager straight to the userManager field of an AccountUnregisterViewModel, with
 * no check on either argument.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;

public final class AuthInjector {
    public static void injectUserManager(AccountUnregisterViewModel accountUnregisterViewModel, UserManager userManager) {
        accountUnregisterViewModel.userManager = userManager;
    }
}
