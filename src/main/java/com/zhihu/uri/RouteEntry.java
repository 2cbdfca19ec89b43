/*
 * One row of the routing table; UriRouter sorts the rows by priority, highest first.
 */
package com.zhihu.uri;

/**
 * 路由表项，包含路由模式、目标类、优先级和模块名。
 */
class RouteEntry {
    String moduleName;
    Class target;
    RoutePattern pattern;
    int priority;
}
