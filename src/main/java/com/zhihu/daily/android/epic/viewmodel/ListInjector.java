/*
 * Sets the userManager and SmsApi service fields of a DebugCenterViewModel, one static method
 * each. The two calls are independent and may run in either order.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;
import com.zhihu.daily.android.epic.api.SmsApi;

public final class ListInjector {
    public static void injectUserManager(DebugCenterViewModel debugCenterViewModel, UserManager userManager) {
        debugCenterViewModel.userManager = userManager;
    }

    public static void injectService(DebugCenterViewModel debugCenterViewModel, SmsApi service) {
        debugCenterViewModel.service = service;
    }
}
