/*
 * Hook run on each matched route; returning false rejects that match, and routing tries the next
 * route.
 */
package com.zhihu.uri;

public interface Interceptor {
    boolean intercept(RouteResult routeResult);
}
