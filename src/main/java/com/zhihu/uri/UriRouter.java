/*
 * Resolves a Uri to a target class by scanning a route table sorted by priority. The static
 * initializer calls RouterInitializer.init, sorts the table once and builds a map from class to
 * module name. route fills in a missing scheme, then tries each entry in order with RouteMatcher2.
 * A match is returned only if every registered interceptor accepts it; otherwise the next entry is
 * tried.
 */
package com.zhihu.uri;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zhihu.router.RouterInitializer;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 路由器，根据 url 匹配路由表，返回目标类及参数。
 */
public class UriRouter {
    private final List<Interceptor> interceptors;
    private static UriRouter instance = new UriRouter();
    /**
     * Declared above the static block, so the list exists before RouterInitializer.init and the
     * sort run.
     */
    static final List<RouteEntry> routes = new LinkedList<>();
    private static final Map<Class, String> moduleNames;

    static {
        RouterInitializer.init();
        // Sorts by descending priority, so priority 10 comes before 1; Collections.sort is stable,
        // so entries with equal priority keep their insertion order.
        Collections.sort(routes, new Comparator<RouteEntry>() {
            @Override
            public int compare(RouteEntry o1, RouteEntry o2) {
                return compareByPriority(o1, o2);
            }

            int compareByPriority(RouteEntry o1, RouteEntry o2) {
                return o2.priority - o1.priority;
            }
        });
        // When several entries share a target class, the last one in sorted order sets its module
        // name.
        moduleNames = new HashMap<>(routes.size(), 1);
        for (RouteEntry entry : routes) {
            moduleNames.put(entry.target, entry.moduleName);
        }
    }

    /**
     * @param clazz 路由表中的类
     * @return 模块名
     */
    public static String getModuleName(Class clazz) {
        return moduleNames.get(clazz);
    }

    private UriRouter() {
        // A copy-on-write list lets interceptors be added while route iterates over a snapshot.
        interceptors = new CopyOnWriteArrayList<>();
    }

    public void addInterceptor(Interceptor interceptor) {
        if (interceptor == null) {
            return;
        }
        interceptors.add(interceptor);
    }

    public static UriRouter getInstance() {
        return instance;
    }

    /**
     * Optional matcher passed to every scheme and host comparison; null means exact comparison
     * only.
     */
    RouteMatcher fallbackMatcher = null;

    public void setFallbackMatcher(RouteMatcher fallbackMatcher) {
        this.fallbackMatcher = fallbackMatcher;
    }

    /**
     * 1. 匹配路由，2.执行拦截器业务逻辑
     */
    public RouteResult route(Uri oriUri) {
        if (oriUri == null) {
            return null;
        }
        Uri uri = oriUri;
        if (RouterInitializer.DEFAULT_SCHEME != null && TextUtils.isEmpty(uri.getScheme())) {
            String uriString = uri.toString();
            if (uriString.startsWith("://")) {
                uriString = RouterInitializer.DEFAULT_SCHEME + uriString;
            } else if (uriString.startsWith("//")) {
                uriString = RouterInitializer.DEFAULT_SCHEME + ":" + uriString;
            } else if (uriString.startsWith("/")) {
                uriString = RouterInitializer.DEFAULT_SCHEME + ":/" + uriString;
            } else {
                uriString = RouterInitializer.DEFAULT_SCHEME + "://" + uriString;
            }
            uri = Uri.parse(uriString);
        }

        // The first match in priority order wins, but if the interceptors reject it,
        // lower-priority routes still get a chance.
        for (RouteEntry entry : routes) {
            Bundle args = RouteMatcher2.match(entry.pattern, uri, fallbackMatcher);
            if (args != null) {
                Class target = entry.target;
                RouteResult routeResult = new RouteResult(uri.toString(), args, target, entry.moduleName);
                if (runInterceptors(routeResult)) {
                    // The module key is added only after the interceptors accept, so they run
                    // before it is in the Bundle.
                    routeResult.bundle.putString("key_router_module", entry.moduleName);
                    return routeResult;
                }
            }
        }
        return null;
    }

    private boolean runInterceptors(RouteResult routeResult) {
        // Interceptors run in the order they were added, and the first false stops the rest.
        for (Interceptor interceptor : interceptors) {
            if (!interceptor.intercept(routeResult)) {
                return false;
            }
        }
        return true;
    }

}
