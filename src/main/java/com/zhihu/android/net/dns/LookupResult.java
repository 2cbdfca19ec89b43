package com.zhihu.android.net.dns;

import java.util.List;

/**
 * One answer of SmartDns: the host, the resolver that gave it and its addresses.
 */
public class LookupResult {
    public final String host;
    public final String sourceId;
    public final List<String> ips;

    public LookupResult(String host, String sourceId, List<String> ips) {
        this.host = host;
        this.sourceId = sourceId;
        this.ips = ips;
    }
}
