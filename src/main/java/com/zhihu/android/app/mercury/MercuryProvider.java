/*
 * Lazily creates a single hybrid host and a single event dispatcher, using double-checked locking
 * on volatile fields.
 */
package com.zhihu.android.app.mercury;

public class MercuryProvider {
    private static volatile HybridHost host;

    private static volatile EventDispatcher sDispatcher;

    public static HybridHost getHost() {
        if (host == null) {
            synchronized (MercuryProvider.class) {
                if (host == null) {
                    // The host is a DefaultHybridHost with no page listener. getHost never calls
                    // init, so getApplication stays null until init(Application) runs.
                    host = new DefaultHybridHost();
                }
            }
        }
        return host;
    }

    public static EventDispatcher getDispatcher() {
        if (sDispatcher == null) {
            synchronized (MercuryProvider.class) {
                if (sDispatcher == null) {
                    sDispatcher = new EventDispatcher();
                }
            }
        }
        return sDispatcher;
    }
}
