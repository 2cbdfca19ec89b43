package com.zhihu.uri;

/**
 * A pluggable scheme and host matcher. RouteMatcher2 asks it first: when canHandle accepts the
 * parts, matches decides; otherwise scheme and host must be equal.
 */
public interface RouteMatcher {
    boolean canHandle(String uriScheme, String routeScheme, String uriHost, String routeHost);

    boolean matches(String uriScheme, String routeScheme, String uriHost, String routeHost);
}
