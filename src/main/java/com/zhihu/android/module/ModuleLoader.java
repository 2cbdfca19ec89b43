package com.zhihu.android.module;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Finds the implementations of a service interface that the modules declare in
 * META-INF/services (java.util.ServiceLoader). Implementations marked
 * {@code @ServiceRegistry.Injectable(enabled = false)} are left out.
 */
public class ModuleLoader {

    public static <T> List<T> load(Context context, Class<T> cls) {
        List<T> result = new ArrayList<>();
        for (T service : ServiceLoader.load(cls, context.getClassLoader())) {
            ServiceRegistry.Injectable injectable = service.getClass().getAnnotation(ServiceRegistry.Injectable.class);
            if (injectable == null || injectable.enabled()) {
                result.add(service);
            }
        }
        return Collections.unmodifiableList(result);
    }
}
