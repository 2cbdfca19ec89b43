/*
 * Answers lookups from a list of host-to-IP records and returns null when no record applies, so a
 * caller can fall back to another resolver. Host names are compared without regard to case, and
 * the IP strings of the first usable record become the result.
 */
package com.zhihu.android.net.dns;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

final class HijackDnsResolver implements DnsResolver {

    private final OkHttpClient client;
    private final ObjectMapper mapper;

    /**
     * Checked in list order; the first record whose host matches and whose ips is not null wins.
     */
    private final List<HijackRecord> hijackRecords = new ArrayList<>();

    HijackDnsResolver(OkHttpClient client, ObjectMapper mapper) {
        this.client = client;
        this.mapper = mapper;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        for (final HijackRecord record : hijackRecords) {
            // A record with null ips is skipped. A record with an empty list returns an empty
            // list, which SmartDns treats as no answer.
            if (record.ips != null && hostname.equalsIgnoreCase(record.host)) {
                final List<InetAddress> addressList = new ArrayList<>();
                for (final String ip : record.ips) {
                    // getByName turns the IP string into bytes, and getByAddress rebuilds the
                    // address under the requested hostname.
                    addressList.add(InetAddress.getByAddress(hostname, InetAddress.getByName(ip).getAddress()));
                }
                return addressList;
            }
        }
        // Null rather than an empty list means no record matched.
        return null;
    }

    @Override
    public String getSourceName() {
        return "HijackDns";
    }

    /**
     * Record bound by Jackson from the host and ips JSON keys.
     */
    public static class HijackRecord {
        @JsonProperty("host")
        public String host;

        @JsonProperty("ips")
        public ArrayList<String> ips;
    }
}
