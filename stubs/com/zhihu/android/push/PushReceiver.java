/*
 * Stand-in for the maker's push SDK, which can't be had: the callback interface an app implements
 * and registers (through META-INF/services) to hear from the push service.
 */
package com.zhihu.android.push;

import android.content.Context;

public interface PushReceiver {
    void onRegisterSuccess(String brand);

    void onMessage(String brand, Context context, String message);

    void onNotification(String brand, Context context, String message);

    void onRegisterFail(String brand, String reason);
}
