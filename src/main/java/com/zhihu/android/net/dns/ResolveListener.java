package com.zhihu.android.net.dns;

import java.util.List;

/**
 * Receives the final resolved IPs for one host, with their source.
 */
@FunctionalInterface
public interface ResolveListener {
    /**
     * 当DNS最终一个域名解析出结果时，触发此事件
     *
     * @param host     域名
     * @param sourceId 解析结果来源id
     * @param ips      域名解析到的IPs
     * @param clientIp 本地IP
     */
    void onLookup(String host, String sourceId, List<String> ips, String clientIp);
}
