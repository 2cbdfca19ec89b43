/*
 * Looks up implementations of a service type by its class. getInstance checks the instances map
 * first and otherwise uses a loaded implementation only when there is exactly one. getAll loads
 * through ModuleLoader with the Application from ApplicationHolder, so it throws if no Application
 * can be found.
 */
package com.zhihu.android.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {
    private static final Map<Class, Object> instances = new ConcurrentHashMap<>();

    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Injectable {
        boolean enabled() default true;
    }

    public static <T> T getInstance(Class<T> cls) {
        Object t = instances.get(cls);
        if (t == null) {
            List list = getAll(cls);
            // If zero or several implementations are loaded, the result is null, not an arbitrary
            // choice.
            if (list.size() == 1) {
                t = list.get(0);
            }
        }
        return (T) t;
    }

    public static <T> List<T> getAll(Class<T> cls) {
        return ModuleLoader.load(ApplicationHolder.get(), cls);
    }

    public static <T> List<T> getAllWithInstance(Class<T> cls) {
        List all = getAll(cls);
        Object instance = instances.get(cls);
        // With no registered instance, the list from ModuleLoader is returned unchanged.
        if (instance != null) {
            // The registered instance comes first, then the loaded ones
            List combined = new ArrayList<>(all.size() + 1);
            combined.add(instance);
            combined.addAll(all);
            all = Collections.unmodifiableList(combined);
        }
        return all;
    }
}
