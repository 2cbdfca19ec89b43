/*
 * Stand-in for the maker's push service and its SDK entry, which can't be had. There is no push
 * server here: register() finds the app's receivers the way the SDK does (the service registry)
 * and reports the registration to them.
 */
package com.zhihu.android.push;

import android.content.Context;

import com.zhihu.android.module.ServiceRegistry;

public final class PushService {
    public static final String BRAND = "stand-in";

    private PushService() {
    }

    public static void register(Context context) {
        for (PushReceiver receiver : ServiceRegistry.getAll(PushReceiver.class)) {
            receiver.onRegisterSuccess(BRAND);
        }
    }
}
