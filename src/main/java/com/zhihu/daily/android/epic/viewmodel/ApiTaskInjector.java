/*
 * Sets the SmsApi service directly on the service field of a ZoneCodeViewModel.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.api.SmsApi;

public final class ApiTaskInjector {
    public static void injectService(ZoneCodeViewModel zoneCodeViewModel, SmsApi service) {
        zoneCodeViewModel.service = service;
    }
}
