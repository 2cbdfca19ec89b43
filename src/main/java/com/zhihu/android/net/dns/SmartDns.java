/*
 * Resolves a host name by asking four resolvers in a fixed order: local hijack records, the
 * DohResolver singleton, the HTTP DNS resolver, then the system DNS. It returns the first
 * non-empty answer. Every answer is funneled through notifyResult via resultListener: the two DoH
 * resolvers are given it as their listener, and lookup calls it for the others. notifyResult
 * forwards to the optional external listener, keeps the last result per host and remembers the
 * latest non-empty client IP. One instance per process is created lazily by getInstance.
 */
package com.zhihu.android.net.dns;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zhihu.android.api.util.JsonMapper;
import com.zhihu.android.app.util.BuildFlags;
import com.zhihu.android.app.util.IpUtils;
import com.zhihu.android.net.dns.doh.DohHttpResolver;
import com.zhihu.android.net.dns.doh.DohResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class SmartDns implements Dns {

    /**
     * volatile, so the double-checked read in getInstance never sees a partly built instance.
     */
    private static volatile SmartDns instance;

    private final Context context;
    private final OkHttpClient client;
    private final ObjectMapper mapper;
    /**
     * One callback object given to both DoH resolvers and used by lookup, so every reported answer
     * passes through notifyResult.
     */
    private final ResolveListener resultListener = this::notifyResult;

    private ResolveListener listener;

    /**
     * The order of the add calls in the constructor is the order in which lookup tries the
     * resolvers.
     */
    private List<DnsResolver> resolvers = new ArrayList<>();

    /**
     * Last reported result per host, overwritten by each new report for that host.
     */
    private final Map<String, LookupResult> resultCache = new ConcurrentHashMap<>();

    private final HijackDnsResolver hijackResolver;
    private final DohHttpResolver dohResolver;
    private final DnsResolver systemResolver;
    /**
     * lastResult and clientIp are written only by notifyResult; clientIp changes only when a
     * report carries a non-empty one.
     */
    private LookupResult lastResult = null;
    private String clientIp;

    /**
     * clientIp converted by IpUtils.toLong and updated together with it.
     */
    private long clientIpNumber;

    private SmartDns(Context context) {
        // Keeps the application context, so the process-wide singleton does not hold an Activity
        // alive.
        this.context = context.getApplicationContext();
        this.client = new OkHttpClient.Builder().build();
        this.mapper = JsonMapper.getMapper();
        this.hijackResolver = new HijackDnsResolver(client, mapper);
        this.resolvers.add(hijackResolver);
        // DohResolver.INSTANCE is a shared singleton, so these calls set its client, mapper and
        // listener to this instance's before it joins the list.
        DohResolver.INSTANCE.setClient(client);
        DohResolver.INSTANCE.setJacksonMapper(mapper);
        DohResolver.INSTANCE.setListener(resultListener);
        this.resolvers.add(DohResolver.INSTANCE);
        this.dohResolver = DohHttpResolver.create(client, mapper);
        this.resolvers.add(dohResolver);
        // Wraps Dns.SYSTEM only to give it a source name; it is added last, so it answers whatever
        // the other three leave unresolved.
        this.systemResolver = new DnsResolver() {
            @Override
            public List<InetAddress> lookup(String host) throws UnknownHostException {
                return Dns.SYSTEM.lookup(host);
            }

            @Override
            public String getSourceName() {
                return "SystemDns";
            }
        };
        this.resolvers.add(systemResolver);
        // DoH debug logging is on only when BuildFlags.isChannelListed() returns true.
        dohResolver.setLogEnabled(BuildFlags.isChannelListed());
        dohResolver.setListener(resultListener);
    }

    /**
     * The external listener, if set, hears the answer first; then lastResult and the per-host
     * cache are updated. A null or empty clientIp keeps the previous one. lookup passes null for
     * hijack and system answers, so the IP from an earlier DoH answer survives them.
     */
    private void notifyResult(String host, String sourceId, List<String> ips, String clientIp) {
        ResolveListener listener = this.listener;
        if (listener != null) {
            listener.onLookup(host, sourceId, ips, clientIp);
        }
        this.lastResult = new LookupResult(host, sourceId, ips);
        this.resultCache.put(host, lastResult);
        if (!TextUtils.isEmpty(clientIp)) {
            this.clientIp = clientIp;
            this.clientIpNumber = IpUtils.toLong(clientIp);
        }
    }

    /**
     * Double-checked locking: only the first call's context is used, and once instance is set,
     * later calls skip the lock.
     */
    public static SmartDns getInstance(Context context) {
        if (instance == null) {
            synchronized (SmartDns.class) {
                if (instance == null) {
                    instance = new SmartDns(context);
                }
            }
        }
        return instance;
    }

    public String getClientIp() {
        return clientIp;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addressList = null;
        // A null or empty answer moves on to the next resolver. If all four come up empty, the
        // last resolver's value is returned as it is.
        for (DnsResolver resolver : this.resolvers) {
            addressList = resolver.lookup(hostname);
            if (addressList != null && addressList.size() != 0) {
                if (NetDnsLog.isLoggable()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("main lookup [").append(hostname).append("] 返回结果: 源为 [").append(resolver.getSourceName()).append("] 结果为 ");
                    for (InetAddress address : addressList) {
                        sb.append(address.getHostAddress()).append(" ");
                    }
                    // Drops the trailing space after the last address.
                    sb.deleteCharAt(sb.length() - 1);
                    NetDnsLog.logDebug("DoH main: " + sb.toString());
                }
                // DoH resolvers report their results to the listener themselves
                if (resolver != dohResolver && resolver != DohResolver.INSTANCE) {
                    List<String> ips = new ArrayList<>();
                    for (InetAddress address : addressList) {
                        ips.add(address.getHostAddress());
                    }
                    resultListener.onLookup(hostname, resolver.getSourceName(), ips, null);
                }
                break;
            }
        }
        return addressList;
    }
}
