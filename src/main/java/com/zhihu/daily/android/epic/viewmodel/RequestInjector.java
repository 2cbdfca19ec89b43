/*
 * Fills three fields of a BindPhoneViewModel, one static method per field: the user manager, a
 * FeedActionListener held as dailyZa, and the SmsApi service.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.account.UserManager;
import com.zhihu.daily.android.epic.api.SmsApi;
import com.zhihu.daily.android.epic.impression.FeedActionListener;

public final class RequestInjector {
    public static void injectUserManager(BindPhoneViewModel bindPhoneViewModel, UserManager userManager) {
        bindPhoneViewModel.userManager = userManager;
    }

    /**
     * The listener is stored under the field name dailyZa exactly as passed, with no wrapping.
     */
    public static void injectDailyZa(BindPhoneViewModel bindPhoneViewModel, FeedActionListener dailyZa) {
        bindPhoneViewModel.dailyZa = dailyZa;
    }

    public static void injectService(BindPhoneViewModel bindPhoneViewModel, SmsApi service) {
        bindPhoneViewModel.service = service;
    }
}
