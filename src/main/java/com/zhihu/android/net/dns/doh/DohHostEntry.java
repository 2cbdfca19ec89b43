/*
 * Holds one host's answer from the HTTP DNS service, filled by Jackson. Its age is judged against
 * two TTLs, given in seconds and counted from when the object was built. Passing ttl marks it
 * soft-expired, so DohHttpResolver queues a refresh. Passing origin_ttl stops it being served
 * unless expired entries are allowed.
 */
package com.zhihu.android.net.dns.doh;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class DohHostEntry {

    public DohHostEntry() {
        // Set when Jackson builds the entry, so both TTLs count from parsing time rather than from
        // when the server answered.
        createdAt = System.currentTimeMillis();
    }

    @JsonProperty("host")
    public String host;

    @JsonProperty("client_ip")
    public String clientIp;

    @JsonProperty("ips")
    public ArrayList<String> ips;

    @JsonProperty("ttl")
    public long ttl;

    @JsonProperty("origin_ttl")
    public long originTtl;

    /**
     * Not read from or written to JSON.
     */
    @JsonIgnore
    public long retryTime;

    private final long createdAt;

    boolean hasNoIps() {
        return ips == null || ips.isEmpty();
    }

    boolean isTtlExpired() {
        // For example, ttl 60 expires the entry 60,000 ms after createdAt, and ttl 0 expires it
        // one millisecond after.
        return System.currentTimeMillis() > createdAt + ttl * 1000;
    }

    boolean isOriginTtlExpired() {
        return System.currentTimeMillis() > createdAt + originTtl * 1000;
    }

    @Override
    public String toString() {
        return "host=" + host +
                ", client_ip=" + clientIp +
                ", ips=" + (ips == null ? "null" : ips) +
                ", ttl=" + ttl +
                ", ttl_timeout=" + isTtlExpired() +
                ", origin_ttl=" + originTtl +
                ", origin_ttl_timeout=" + isOriginTtlExpired();
    }

    /**
     * Top-level response shape: the list of entries under the dns key.
     */
    public static class DohResolvedIpsWrapper {

        @JsonProperty("dns")
        public ArrayList<DohHostEntry> dns;

    }
}
