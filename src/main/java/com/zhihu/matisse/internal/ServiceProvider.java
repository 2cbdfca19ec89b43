package com.zhihu.matisse.internal;

import com.zhihu.android.module.ServiceRegistry;

/**
 * Finds the implementation of a service interface declared under META-INF/services.
 */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    /**
     * The implementation the ServiceRegistry holds, or null when there is none.
     */
    public static <T> T get(Class<T> service) {
        return ServiceRegistry.getInstance(service);
    }
}
