package com.zhihu.android.module;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Finds the implementations of a service interface that the modules declare, one instance of each,
 * through the class path's META-INF/services/&lt;interface name&gt; files.
 */
public class ModuleLoader {

    public static <T> List<T> load(Application application, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (T service : ServiceLoader.load(cls, application.getClassLoader())) {
            list.add(service);
        }
        return Collections.unmodifiableList(list);
    }
}
