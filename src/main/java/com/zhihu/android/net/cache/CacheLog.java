package com.zhihu.android.net.cache;

class CacheLog {
    /**
     * Prints only when CacheEnv.debug is set. Otherwise messages are dropped.
     */
    static void log(String str) {
        if (CacheEnv.debug) {
            System.out.println(str);
        }
    }

    static void logError(Throwable e, String str) {
        if (CacheEnv.debug) {
            System.err.println(str);
            e.printStackTrace();
        }
    }
}
