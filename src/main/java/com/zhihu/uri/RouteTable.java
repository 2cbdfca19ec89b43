package com.zhihu.uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Fills UriRouter's route table; RouterInitializer registers the app's routes through it.
 */
public final class RouteTable {
    private RouteTable() {
    }

    /**
     * Registers scheme://host?key={key} for target: no path segments and one required query
     * parameter of the given type, stored in the bundle under its own name.
     */
    public static void addQueryRoute(String moduleName, Class target, int priority, String scheme, String host,
                                     String queryKey, String type) {
        QueryParam param = new QueryParam();
        param.rawUrl = scheme + "://" + host + "?" + queryKey + "={" + queryKey + "}";
        param.queryKey = queryKey;
        param.bundleKey = queryKey;
        param.type = type;
        param.isParam = true;
        param.nullable = false;

        RoutePattern pattern = new RoutePattern();
        pattern.scheme = scheme;
        pattern.host = host;
        pattern.segments = new ArrayList<>();
        pattern.queryParams = new LinkedHashMap<>();
        pattern.queryParams.put(queryKey, param);

        RouteEntry entry = new RouteEntry();
        entry.moduleName = moduleName;
        entry.target = target;
        entry.pattern = pattern;
        entry.priority = priority;
        UriRouter.routes.add(entry);
    }
}
