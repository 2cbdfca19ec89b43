/*
 * Finds the process Application from several sources. A static field caches it, and get() returns
 * it or throws if nothing is found. Under Robolectric the value is looked up again on every call,
 * so each test sees its current application. Otherwise the cached value is used, with the context
 * captured by InnerContextProvider as the fallback.
 */
package com.zhihu.android.module;

import android.app.Application;

import com.zhihu.android.app.util.BuildFlags;

public class ApplicationHolder extends Application {
    public static ApplicationHolder instance;
    private static Application application;

    /**
     * Throws NullPointerException instead of returning null, so callers never receive an empty
     * result.
     */
    public static Application get() {
        if (BuildFlags.isRobolectric()) {
            set(fromTestEnv());
        }
        if (application == null) {
            set(fromProvider());
        }
        if (application == null) {
            throw new NullPointerException("Application 为空");
        }
        return application;
    }

    private static void set(Application app) {
        application = app;
        // instance is updated only when the application is this subclass, so it can remain null
        // while get() still succeeds.
        if (application instanceof ApplicationHolder) {
            instance = (ApplicationHolder) application;
        }
    }

    /**
     * Registers itself when the app's Application class is, or extends, this class.
     */
    public ApplicationHolder() {
        set(this);
    }

    private static Application fromProvider() {
        return (Application) InnerContextProvider.context;
    }

    // Falls back to the test frameworks' application when the provider has not run
    private static Application fromTestEnv() {
        // The provider's context is tried first. Next comes androidx ApplicationProvider through
        // reflection, then Robolectric's static application field. Any Throwable moves on to the
        // next source, and null is returned if all three fail.
        if (InnerContextProvider.context != null) {
            return (Application) InnerContextProvider.context;
        }
        Application app;
        try {
            app = (Application) Class.forName("androidx.test.core.app.ApplicationProvider").getDeclaredMethod("getApplicationContext", new Class[0]).invoke(null, new Object[0]);
        } catch (Throwable e) {
            try {
                app = (Application) Class.forName("org.robolectric.RuntimeEnvironment").getDeclaredField("application").get(null);
            } catch (Throwable e2) {
                app = null;
            }
        }
        return app;
    }
}
