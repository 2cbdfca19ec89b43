package com.zhihu.uri;

import java.util.List;
import java.util.Map;

/**
 * 路由模式：协议、域名、路径段与 query 参数。
 */
class RoutePattern {
    String scheme; // 协议
    String host; // 域名

    List<PathSegment> segments; // Path
    Map<String, QueryParam> queryParams; // Query
    /**
     * When set, a match reports a raw url rebuilt from this pattern instead of the requested one.
     */
    RoutePattern fallbackPattern; // 重定向目标
}
