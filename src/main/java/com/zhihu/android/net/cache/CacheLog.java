/*
 * Writes cache messages to standard output, and errors with stack traces to standard error, only
 * while CacheEnv.debug is true.
 */
package com.zhihu.android.net.cache;

class CacheLog {
    static void log(String message) {
        if (CacheEnv.debug) {
            System.out.println(message);
        }
    }

    static void logError(Throwable e, String message) {
        if (CacheEnv.debug) {
            System.err.println(message);
            e.printStackTrace();
        }
    }
}
