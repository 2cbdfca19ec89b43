/*
 * Shared static cache settings: a debug flag read by CacheLog, and a Context taken lazily from
 * ApplicationHolder on first use.
 */
package com.zhihu.android.net.cache;

import android.content.Context;

import com.zhihu.android.module.ApplicationHolder;

public class CacheEnv<T> {
    static boolean debug;

    private static Context context;

    static Context getContext() {
        if (context == null) {
            context = ApplicationHolder.get();
        }
        return context;
    }
}
