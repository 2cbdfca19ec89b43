/*
 * Writes a UserManager into the userManager field of a RevertAuthViewModel by direct assignment.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;

public final class CommentInjector {
    public static void injectUserManager(RevertAuthViewModel revertAuthViewModel, UserManager userManager) {
        revertAuthViewModel.userManager = userManager;
    }
}
