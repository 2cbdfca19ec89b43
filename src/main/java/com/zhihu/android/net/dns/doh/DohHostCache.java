/*
 * Thread-safe store of DoH answers keyed by the lowercased host, so put and get ignore case; it
 * can also list entries past their soft TTL.
 */
package com.zhihu.android.net.dns.doh;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DnsOverHttps 缓存
 */
final class DohHostCache {

    // 域名为Key
    private final Map<String, DohHostEntry> cache = new ConcurrentHashMap<>();

    void put(DohHostEntry entry) {
        // The key comes from the entry's own host, so a later put for the same host in any case
        // replaces it.
        final String host = normalize(entry.host);
        cache.put(host, entry);
    }

    DohHostEntry get(String host) {
        host = normalize(host);
        return cache.get(host);
    }

    /**
     * Scans every entry on each call; returned entries stay in the cache until replaced.
     */
    List<DohHostEntry> getExpiredEntries() {
        final List<DohHostEntry> entries = new ArrayList<>();
        for (final DohHostEntry entry : cache.values()) {
            if (entry.isTtlExpired()) {
                entries.add(entry);
            }
        }
        return entries;
    }

    private String normalize(String host) {
        return host.toLowerCase();
    }
}
