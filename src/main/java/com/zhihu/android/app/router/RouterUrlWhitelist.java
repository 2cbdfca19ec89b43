/*
 * Holds the site's scheme and host lists and installs a fallback matcher on UriRouter. That
 * matcher treats http and https as one scheme and the listed site hosts as one host. In debug
 * builds, sameHost also pairs dev hosts with their production counterparts. contains is the shared
 * lookup and is also used by RouteRequest's normalize.
 */
package com.zhihu.android.app.router;

import com.zhihu.android.app.router.filter.ConditionFilter;
import com.zhihu.android.app.router.interceptor.IntentInterceptor;
import com.zhihu.android.module.ModuleInfo;
import com.zhihu.uri.RouteMatcher;
import com.zhihu.uri.UriRouter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

class RouterUrlWhitelist {

    /**
     * Insertion-ordered and free of duplicates.
     */
    static final Collection<IntentInterceptor> interceptors = new LinkedHashSet<IntentInterceptor>();

    /**
     * 以http或https为Scheme的链接。
     */
    static String[] SCHEMES = {"http", "https"};

    /**
     * 以http或https为Scheme时的链接Host。
     */
    static String[] HOSTS = {"www.site.example", "site.example", "m.site.example"};
    /**
     * Each pair counts as the same host, but only in debug builds.
     */
    private static String[][] DEV_HOST_PAIRS = {
            {"promotion.site.example", "promotion.site-dev.example",},
            {"zhuanlan.site.example", "zhuanlan.site-dev.example"},
    }; // 在研发环境地址有微小差别的地址对

    static final List<RouteHandler> handlers = new ArrayList<>();

    static void register() {
        UriRouter.getInstance().setFallbackMatcher(new RouteMatcher() {
            // canHandle does the comparing; matches accepts every combination.
            @Override
            public boolean canHandle(String scheme, String routeScheme, String host, String routeHost) {
                return sameScheme(scheme, routeScheme) && sameHost(host, routeHost);
            }

            @Override
            public boolean matches(String scheme, String routeScheme, String host, String routeHost) {
                return true;
            }
        });
        UriRouter.getInstance().addInterceptor(new ConditionFilter());
    }

    static boolean contains(String[] items, String item) {
        for (String value : items) {
            // A null item returns false, since no listed entry is null.
            if (Objects.equals(value, item)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameScheme(String requestScheme, String routeScheme) {
        if (requestScheme == null) {
            return false;
        }

        if (Objects.equals(requestScheme, routeScheme)) {
            return true;
        }

        // For example, a request using https against a route declared with http counts as the same
        // scheme.
        if (contains(SCHEMES, requestScheme) && contains(SCHEMES, routeScheme)) {
            return true;
        }

        return false;
    }

    private static boolean sameHost(String requestHost, String routeHost) {
        if (requestHost == null) {
            return false;
        }

        if (Objects.equals(requestHost, routeHost)) {
            return true;
        }

        if (contains(HOSTS, requestHost) && contains(HOSTS, routeHost)) {
            return true;
        }

        if (ModuleInfo.isDebug()) {
            for (String[] pair : DEV_HOST_PAIRS) {
                if (contains(pair, requestHost) && contains(pair, routeHost)) {
                    return true;
                }
            }

            // In debug builds, any request host ending in site-dev.example matches any route host
            // ending in site.example, such as promotion.site-dev.example against
            // zhuanlan.site.example.
            if (requestHost.endsWith("site-dev.example") && routeHost.endsWith("site.example")) {
                return true;
            }
        }

        return false;
    }
}
