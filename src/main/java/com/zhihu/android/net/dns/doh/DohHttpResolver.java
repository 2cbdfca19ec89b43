/*
 * Resolves hosts through an HTTP DNS service with a local cache; lookup answers only from the
 * cache and refreshes it in the background. lookup filters hosts by regex, pushes unknown or
 * soft-expired hosts into requestSubject, and returns cached addresses or null so the caller can
 * fall back. The subject groups requests into 500 ms windows, and each window becomes one batched
 * HTTP call on the shared DohExecutor threads; answers with IPs are stored in hostCache. Hosts
 * that come back without IPs and without failing are retried up to five times after random,
 * growing delays, and pendingRequests keeps them from being queued again meanwhile.
 */
package com.zhihu.android.net.dns.doh;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zhihu.android.api.util.UnicomFreeUtil;
import com.zhihu.android.module.ApplicationHolder;
import com.zhihu.android.module.ModuleInfo;
import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.android.net.dns.DnsResolver;
import com.zhihu.android.net.dns.ResolveListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DohHttpResolver implements DnsResolver {

    private final OkHttpClient client;
    private final ObjectMapper mapper;

    /**
     * Static, so every resolver instance shares the same five-thread pool; the scheduler below
     * wraps it for subscribeOn.
     */
    static final DohExecutor executor = new DohExecutor();
    private static final Scheduler scheduler = Schedulers.from(executor);
    /**
     * Written only by storeResult, which runs after the hasResult filter, so every cached entry
     * has at least one IP.
     */
    private final DohHostCache hostCache = new DohHostCache();
    /**
     * Hosts currently in a retry cycle, keyed by host exactly as given, so case-sensitive unlike
     * hostCache. enqueue and maybeResolve skip hosts found here, and storeResult or scheduleRetry
     * remove them.
     */
    private final ConcurrentHashMap<String, DohRequest> pendingRequests = new ConcurrentHashMap<>();
    /**
     * Entry point of the batching pipeline built in the constructor; enqueue is the only producer.
     */
    private final PublishSubject<DohRequest> requestSubject;

    private final HashSet<String> pendingHosts = new HashSet<>();
    private boolean ipv6Enabled = false;
    /**
     * When true, lookup serves a cached entry even after its origin TTL has passed.
     */
    private boolean allowExpired = false;
    /**
     * Null means every host is eligible; otherwise a host must fully match one pattern.
     */
    private final List<Pattern> hostPatterns;

    private boolean logEnabled = false;
    private ResolveListener listener;

    /**
     * Receives every formatted line from both log overloads; a null logger silences them even when
     * logEnabled is true.
     */
    private DohLogger logger = DohHttpResolver::logDebug;

    /**
     * Static and shared across instances; each lookup takes the next id, which tags its log lines
     * and the requests it enqueues.
     */
    private static long logIdCounter;

    private final String version;

    private String uid = "00000000000000000000000000000000";

    public DohHttpResolver(OkHttpClient client, ObjectMapper mapper,
                           Collection<String> hostPatternStrings) {
        requestSubject = PublishSubject.create();
        // Each window is batched into one HTTP call, requests without IPs get a retry cycle, only
        // those with IPs pass on, and those are cached. Windows close every 500 ms even when
        // empty, and resolveHosts returns early on an empty list.
        requestSubject.window(500, TimeUnit.MILLISECONDS)
                .flatMap(this::batchResolve)
                .flatMap(this::maybeResolve)
                .filter(DohRequest::hasResult)
                .map(this::storeResult)
                .subscribe(DohHttpResolver::onSuccess, DohHttpResolver::onError);
        this.client = client;
        this.mapper = mapper;
        // Patterns are deduplicated through a HashSet and compiled once; their order is not kept,
        // and lookup accepts a host on any match.
        if (hostPatternStrings == null) {
            this.hostPatterns = null;
        } else {
            final HashSet<String> hostPatternStringSet = new HashSet<>(hostPatternStrings);
            this.hostPatterns = new ArrayList<>(hostPatternStringSet.size());
            for (final String hostPatternString : hostPatternStringSet) {
                this.hostPatterns.add(Pattern.compile(hostPatternString));
            }
        }
        // Sent as the version query parameter of every resolve request.
        this.version = ModuleInfo.getVersionName();
    }

    private static void onError(Throwable throwable) throws Exception {
    }

    private static void onSuccess(DohRequest request) throws Exception {
    }

    private static void logDebug(String m) {
        Log.d("AcmeDns", m);
    }

    /**
     * Used by SmartDns: only hosts fully matching the three patterns go through this resolver.
     * allowExpired true means a cached entry is served however old it is, while soft-expired
     * entries are still refreshed.
     */
    public static DohHttpResolver create(OkHttpClient client, ObjectMapper mapper) {
        final DohHttpResolver resolver = new DohHttpResolver(client, mapper, Arrays.asList(
                "(.*)\\.site\\.example",
                "(.*)\\.img\\.example",
                "(.*)\\.video\\.example"
        ));
        resolver.setPendingHosts(Arrays.asList(
                "www.site.example",
                "api.site.example",
                "appcloud.site.example",
                "account.site.example",
                "appcloud2.site.example",
                "columns.site.example",
                "pic1.img.example",
                "pic2.img.example",
                "pic3.img.example",
                "pic4.img.example",
                "pic5.img.example",
                "vdn.video.example",
                "vdn1.video.example",
                "vdn2.video.example"
        ));
        resolver.setIpv6Enabled(true);
        resolver.setAllowExpired(true);
        return resolver;
    }

    public void setListener(ResolveListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole set; hosts from an earlier call are dropped.
     */
    void setPendingHosts(Collection<String> hosts) {
        pendingHosts.clear();
        pendingHosts.addAll(hosts);
    }

    void setIpv6Enabled(boolean ipv6) {
        ipv6Enabled = ipv6;
    }

    void setAllowExpired(boolean allowExpired) {
        this.allowExpired = allowExpired;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        boolean hostMatched = true;
        if (hostPatterns != null) {
            hostMatched = false;
            for (final Pattern hostPattern : hostPatterns) {
                // matches() needs the whole host to match. For example "(.*)\.site\.example"
                // accepts api.site.example but not site.example, which lacks the dot before site.
                final Matcher matcher = hostPattern.matcher(host);
                if (matcher.matches()) {
                    hostMatched = true;
                    break;
                }
            }
        }
        if (!hostMatched) {
            return null;
        }
        // One id shared by every log line and every request enqueued during this call.
        final long lastId = ++logIdCounter;

        // Any matched lookup refreshes all soft-expired entries, not just this host's. A stale
        // entry stays cached and can still be served below until its refresh is stored.
        for (final DohHostEntry entry : hostCache.getExpiredEntries()) {
            if (logEnabled) {
                log("cache", lastId, "域名 [" + entry.host + "] 软超时，发起异步请求");
            }
            enqueue(entry.host, lastId);
        }
        final DohHostEntry entry = hostCache.get(host);
        // Cache miss: queue a fetch and return null so SmartDns moves on to the next resolver. The
        // first lookup of a host therefore never gets an answer from here.
        if (entry == null) {
            enqueue(host, lastId);
            if (logEnabled) {
                log("lookup", lastId, "域名 [" + host + "] 未找到缓存，降级");
            }
            return null;
        }
        // Hard expiry applies only when allowExpired is false. Returning null here queues nothing
        // itself; refreshes come only from the soft-TTL scan above.
        if (!allowExpired && entry.isOriginTtlExpired()) {
            if (logEnabled) {
                log("lookup", lastId, "域名 [" + host + "] 降级，缓存不可用: " + entry);
            }
            return null;
        }
        if (logEnabled) {
            log("lookup", lastId, "域名 [" + host + "] 使用缓存: " + entry);
        }
        // Reports the cached answer along with the client IP the service returned, so SmartDns can
        // record both.
        if (listener != null) {
            listener.onLookup(host, getSourceName(), entry.ips, entry.clientIp);
        }
        // entry.ips is non-empty here because only entries that passed hasResult are cached.
        return toInetAddresses(host, entry.ips);
    }

    private void enqueue(String host, long logId) {
        // Hosts already in a retry cycle are not queued again. The same host queued twice in one
        // window is merged later by distinct().
        if (pendingRequests.containsKey(host)) {
            return;
        }
        requestSubject.onNext(new DohRequest(host, logId));
    }

    /**
     * distinct uses DohRequest.equals, so repeated hosts in a window collapse to the first request
     * and its logId. toList waits for the window to close; then resolveHosts makes one blocking
     * call for the whole list on the executor. Requests marked failed are dropped here and never
     * retried.
     */
    private ObservableSource<DohRequest> batchResolve(Observable<DohRequest> window) throws Exception {
        return window.distinct()
                .toList()
                .doOnSuccess(this::resolveHosts)
                .flatMapObservable(Observable::fromIterable)
                .filter(DohHttpResolver::isNotFailed)
                .subscribeOn(scheduler);
    }

    private void resolveHosts(List<DohRequest> requests) throws Exception {
        resolveHosts(requests, true);
    }

    private static boolean isNotFailed(DohRequest request) throws Exception {
        return !request.failed;
    }

    /**
     * Requests with IPs pass straight on. A host without IPs that is already pending also passes
     * and is then dropped by the hasResult filter, so one retry cycle at most runs per host.
     */
    private ObservableSource<DohRequest> maybeResolve(DohRequest request) throws Exception {
        if (request.hasResult()) {
            // just pass
            return Observable.just(request);
        }
        if (pendingRequests.containsKey(request.host)) {
            return Observable.just(request);
        }
        // Marks the host pending, so enqueue and later windows skip it until the mark is removed.
        pendingRequests.put(request.host, request);
        return scheduleRetry(request);
    }

    /**
     * Removes the pending mark once a result is stored.
     */
    private DohRequest storeResult(DohRequest request) throws Exception {
        // request.result is non-null here because the hasResult filter runs before this step.
        hostCache.put(request.result);
        if (logEnabled) {
            log("cache", request.logId, "储存缓存: " + request.result);
        }
        pendingRequests.remove(request.host);
        return request;
    }

    private Observable<DohRequest> scheduleRetry(DohRequest request) {
        // retryCount counts scheduled retries. The sixth call gives up, clears the pending mark
        // and returns the request without IPs, which the hasResult filter then drops.
        if (++request.retryCount > 5) {
            if (logEnabled) {
                log("reResolve", request.logId, "域名 [" + request.host + "] 重新解析次数过多，已停止");
            }
            pendingRequests.remove(request.host);
            return Observable.just(request);
        }
        // Nothing here runs until the timer fires and flatMap subscribes; subscribeOn then runs
        // the blocking resolve on the executor threads. A request that failed clears its pending
        // mark and is filtered out with no further retry. One still without IPs goes through
        // fetchIfNeeded back into scheduleRetry.
        final Observable<DohRequest> retryFlow = Observable.just(request)
                .doOnNext(lastRequest -> retryResolve(request, lastRequest))
                .doOnNext(lastRequest -> {
                    if (lastRequest.failed) {
                        pendingRequests.remove(lastRequest.host);
                    }
                })
                .filter(DohHttpResolver::isStillValid)
                .flatMap(this::fetchIfNeeded)
                .subscribeOn(scheduler);
        // Random delay in whole seconds from 1 to retryCount × 60. For example, retryCount 2 with
        // Math.random() 0.5 gives (int)(0.5 × 120) + 1 = 61 s; the cap grows from 60 s on the
        // first retry to 300 s on the fifth.
        final int sec = (int) (Math.random() * (request.retryCount * 60)) + 1;
        if (logEnabled) {
            log("reResolve", request.logId, "域名 [" + request.host + "] 将在 " + sec + " 秒后重新解析");
        }
        // passThrough ignores the tick value and switches to retryFlow once the delay has passed.
        return Observable.timer(sec, TimeUnit.SECONDS).flatMap((Long t) -> passThrough(retryFlow, t));
    }

    private void retryResolve(DohRequest originRequest, DohRequest request) throws Exception {
        if (logEnabled) {
            log("reResolve", originRequest.logId, "域名 [" + originRequest.host + "] 开始第 " + originRequest.retryCount + " 次重新解析");
        }
        // A retry resolves only this one host and always uses https.
        resolveHosts(Collections.singleton(originRequest), true);
    }

    private static boolean isStillValid(DohRequest request) throws Exception {
        return !request.failed;
    }

    /**
     * Recursion point of the retry loop: a request with IPs passes on to storeResult, otherwise
     * the next, longer delay is scheduled.
     */
    private ObservableSource<DohRequest> fetchIfNeeded(DohRequest request) throws Exception {
        if (request.hasResult()) {
            // just pass through
            return Observable.just(request);
        }
        return scheduleRetry(request);
    }

    /**
     * Blocking call that returns nothing; callers read the outcome from each request's result or
     * failed field.
     */
    void resolveHosts(Collection<DohRequest> requests, boolean isHttps) {
        // Empty windows end here without a network call.
        if (requests.size() == 0) {
            return;
        }
        final List<Long> logIds = new ArrayList<>();
        try {
            final StringBuilder sb = new StringBuilder();
            for (DohRequest request : requests) {
                sb.append(URLEncoder.encode(request.host, "utf-8")).append(",");
                logIds.add(request.logId);
            }
            sb.deleteCharAt(sb.length() - 1);
            final StringBuilder uriBuilder = new StringBuilder();
            if (isHttps) {
                uriBuilder.append("https");
            } else {
                uriBuilder.append("http");
            }
            uriBuilder.append("://");
            uriBuilder.append("203.0.113.10/resolv");
            uriBuilder.append("?host=").append(sb).append("&version=").append(version).append("&os_type=Android");
            uriBuilder.append("&uid=").append(uid);
            // Adds the traffic-free flag only when the app-level check reports it enabled.
            if (UnicomFreeUtil.isUnicomFreeEnabled(ApplicationHolder.instance)) {
                uriBuilder.append("&traffic-free=unicom");
            }
            // Each registered DohUrlComposer may append further query parameters, in the order
            // getAll returns them.
            List<DohUrlComposer> urlComposers = ServiceRegistry.getAll(DohUrlComposer.class);
            for (DohUrlComposer composer : urlComposers) {
                composer.appendParams(uriBuilder);
            }
            if (logEnabled) {
                log("fetch", logIds, "请求: " + uriBuilder.toString());
            }
            final Request request = new Request.Builder().url(uriBuilder.toString()).get().build();
            // Synchronous call on the current thread, which in the pipeline is a DohExecutor
            // thread.
            final Response response = client.newCall(request).execute();
            final ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                if (logEnabled) {
                    log("fetch", logIds, "错误响应: code=" + response.code());
                }
                // 5xx responses are left unfailed so the hosts get a retry cycle; any other error
                // status marks the whole batch failed, ending it.
                if (response.code() < 500 || response.code() >= 600) {
                    markFailed(requests);
                }
                if (body != null) {
                    body.close();
                }
                return;
            }
            // Reads the whole body into memory as one string.
            String bodyString = body.string();
            if (logEnabled) {
                log("fetch", logIds, "响应: code=" + response.code() + " body=" + bodyString);
            }
            DohHostEntry.DohResolvedIpsWrapper wrapper;
            try {
                wrapper = mapper.readValue(bodyString, new TypeReference<DohHostEntry.DohResolvedIpsWrapper>() {
                });
                final List<DohHostEntry> entries = wrapper.dns;
                final Map<String, DohHostEntry> map = new HashMap<>(16);
                for (final DohHostEntry entry : entries) {
                    // Keyed by the host exactly as the service returns it. A request whose host is
                    // missing from the response or differs in case gets a null result and is
                    // retried.
                    map.put(entry.host, entry);
                }
                for (DohRequest hostRequest : requests) {
                    hostRequest.result = map.get(hostRequest.host);
                }
            } catch (IOException e) {
                // A JSON parse error leaves the results null without marking failure, so these
                // hosts are retried.
                if (logEnabled) {
                    log("fetch", logIds, "Json 解析错误");
                }
            }
        } catch (Exception e) {
            if (logEnabled) {
                log("fetch", logIds, "请求终止，发生错误: " + e.getMessage());
            }
            // Any other exception, such as an I/O error from execute or a response without a dns
            // array, marks the whole batch failed, so its hosts are not retried.
            markFailed(requests);
        }
    }

    private void log(String tag, long logId, String content) {
        if (logger == null) {
            return;
        }
        logger.logD(tag + ", logId [" + logId + "], " + content);
    }

    /**
     * Duplicate ids are written once in first-seen order, e.g. [7, 7, 9] becomes "7,9". An empty
     * list gets -1 added to it and is logged as -1.
     */
    private void log(String tag, List<Long> logIds, String content) {
        if (logger == null) {
            return;
        }
        if (logIds.size() == 0) {
            logIds.add(-1L);
        }
        final Set<Long> sets = new HashSet<>(16);
        final StringBuilder sb = new StringBuilder();
        for (long id : logIds) {
            if (sets.contains(id)) {
                continue;
            }
            sets.add(id);
            sb.append(id).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        logger.logD(tag + ", logId [" + sb + "], " + content);
    }

    /**
     * getByName turns each IP string into bytes, and getByAddress rebuilds the address under the
     * requested host name, so callers see that name on every address.
     */
    private static List<InetAddress> toInetAddresses(String host, Collection<String> ips) throws UnknownHostException {
        final List<InetAddress> addresses = new ArrayList<>();
        for (final String ip : ips) {
            addresses.add(InetAddress.getByAddress(host, InetAddress.getByName(ip).getAddress()));
        }
        return addresses;
    }

    private static void markFailed(Collection<DohRequest> requests) {
        for (DohRequest request : requests) {
            request.failed = true;
        }
    }

    private static ObservableSource<DohRequest> passThrough(Observable<DohRequest> stream, Long t) throws Exception {
        return stream;
    }

    @Override
    public String getSourceName() {
        return "AcmeDns";
    }

    /**
     * Mutable state of one host's fetch, carried through the pipeline and retry loop: resolveHosts
     * writes result or failed, and scheduleRetry bumps retryCount.
     */
    static class DohRequest {

        final String host;
        DohHostEntry result;
        int retryCount;
        boolean failed = false;
        long logId;

        DohRequest(String host, long logId) {
            this.host = host;
            this.logId = logId;
            this.retryCount = 0;
        }

        /**
         * True only for a result with at least one IP; a response entry with null or empty ips
         * counts as no answer and leads to a retry.
         */
        boolean hasResult() {
            return result != null
                    && result.ips != null
                    && result.ips.size() > 0;
        }

        /**
         * Identity is the host alone, compared case-sensitively, which lets distinct() merge
         * requests for the same host.
         */
        @Override
        public int hashCode() {
            return host.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DohRequest) {
                return ((DohRequest) obj).host.equals(host);
            }
            return super.equals(obj);
        }
    }
}
