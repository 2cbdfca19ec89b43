package com.zhihu.matisse.internal;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the implementation of a service interface declared under META-INF/services.
 */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    /**
     * The first implementation declared, or null when there is none.
     */
    public static <T> T get(Class<T> service) {
        Iterator<T> iterator = ServiceLoader.load(service, service.getClassLoader()).iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}
