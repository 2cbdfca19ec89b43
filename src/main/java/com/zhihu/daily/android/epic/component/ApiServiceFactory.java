/*
 * Dagger factory that supplies SmsApi from PhoneModule's providePhoneService; it is built only
 * through its constructor.
 */
package com.zhihu.daily.android.epic.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zhihu.daily.android.epic.api.SmsApi;

/**
 * Keeps no instance itself. Each get() asks the module again.
 */
public final class ApiServiceFactory implements Factory<SmsApi> {
    private PhoneModule module;

    public ApiServiceFactory(PhoneModule module) {
        this.module = module;
    }

    public SmsApi get() {
        return providePhoneService(module);
    }

    /**
     * Null from the module becomes a NullPointerException with the fixed message; otherwise the
     * module's object is returned as is.
     */
    public static SmsApi providePhoneService(PhoneModule phoneModule) {
        return Preconditions.checkNotNull(phoneModule.providePhoneService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
