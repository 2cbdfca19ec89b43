package com.zhihu.daily.android.epic.component;

import c.a.b_2;
import c.a.e_2;
import com.zhihu.daily.android.epic.api.SmsApi;

/**
 * Keeps no instance itself. Each b() or get() asks the module again.
 */
public final class ApiServiceFactory implements b_2 {
    private PhoneModule module;

    @Override
    public Object b() {
        return get();
    }

    public SmsApi get() {
        return provideApiService(module);
    }

    /**
     * Static, so a value can be provided without a factory instance.
     */
    public static SmsApi provideApiService(PhoneModule phoneModule) {
        return e_2.a(phoneModule.providePhoneService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
