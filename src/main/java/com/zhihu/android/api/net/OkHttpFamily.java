/*
 * Builds a family of OkHttp clients, one per RequestType. All of them except fileDownloadClient
 * start from papaClient.newBuilder(), so they share its cookie jar, connection pool and any
 * interceptors decorators added for PAPA. initClients must run before the public client fields are
 * read, because they are null until then. buildClient applies the registered BuilderDecorator
 * services first, then SmartDns for proxied types, then the interceptors whose predicate accepts
 * the type.
 */
package com.zhihu.android.api.net;

import android.content.Context;

import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.android.module.interfaces.IServiceLoaderInterface;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpFamily {

    /**
     * LinkedHashMap keeps insertion order, which is the order interceptors are added and so the
     * order they run. exceptionReporting comes first, so it wraps host rewriting and the
     * experiment interceptor for API requests.
     */
    static final Map<Interceptor, Predicate<RequestType>> applicationInterceptorRules = new LinkedHashMap<>();
    static final Map<Interceptor, Predicate<RequestType>> networkInterceptorRules = new LinkedHashMap<>();
    static final Set<RequestType> proxiedTypes = new HashSet<>();

    static {
        applicationInterceptorRules.put(OkHttpInterceptors.exceptionReporting, OkHttpFamily::isApiOrImage);
        applicationInterceptorRules.put(OkHttpInterceptors.hostRewriting, OkHttpFamily::isApi);
        applicationInterceptorRules.put(com.zhihu.android.abtest.ExperimentManager.RESPONSE_INTERCEPTOR, OkHttpFamily::isApi);

        // For API, timing is added before sslPinning, so the measured time includes the pin check.
        networkInterceptorRules.put(OkHttpInterceptors.timing, OkHttpFamily::isApiOrImageTimed);
        networkInterceptorRules.put(OkHttpInterceptors.sslPinning, OkHttpFamily::isApiTimed);
        networkInterceptorRules.put(OkHttpInterceptors.timingWithFailures, OkHttpFamily::isImage);

        // Only these types can receive SmartDns in buildClient.
        proxiedTypes.add(RequestType.API);
        proxiedTypes.add(RequestType.IMAGE);
        proxiedTypes.add(RequestType.WEB);
    }

    private static boolean isApiOrImage(RequestType type) {
        return type == RequestType.API || type == RequestType.IMAGE;
    }

    private static boolean isApi(RequestType type) {
        return type == RequestType.API;
    }

    private static boolean isApiOrImageTimed(RequestType type) {
        return type == RequestType.API || type == RequestType.IMAGE;
    }

    private static boolean isApiTimed(RequestType type) {
        return type == RequestType.API;
    }

    private static boolean isImage(RequestType type) {
        return type == RequestType.IMAGE;
    }

    /**
     * No interceptor rule accepts PAPA, so papaClient gets only what decorators add.
     */
    public enum RequestType {
        PAPA,
        API,
        IMAGE,
        WEB,
        WS,
        FILE_DOWNLOAD,
        VIDEO_CACHE,
        OTHER,
    }

    public interface BuilderDecorator extends IServiceLoaderInterface {
        void decorate(OkHttpClient.Builder builder, RequestType type);
    }

    /**
     * Created in initClients and shared by every client derived from papaClient.
     */
    private static com.zhihu.android.api.net.cookie.ZhihuCookieJar cookieJar;

    public static OkHttpClient papaClient;

    public static OkHttpClient apiClient;

    public static OkHttpClient imageClient;

    public static OkHttpClient webClient;

    public static OkHttpClient wsClient;

    public static OkHttpClient fileDownloadClient;

    public static OkHttpClient videoCacheClient;

    public static void initClients(Context context) {
        List<BuilderDecorator> services = ServiceRegistry.getAll(BuilderDecorator.class);
        cookieJar = new com.zhihu.android.api.net.cookie.ZhihuCookieJar(context);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(cookieJar);

        papaClient = buildClient(context, builder, RequestType.PAPA, services).retryOnConnectionFailure(true).build();
        apiClient = buildClient(context, papaClient.newBuilder(), RequestType.API, services).build();
        imageClient = buildClient(context, papaClient.newBuilder(), RequestType.IMAGE, services).build();
        webClient = buildClient(context, papaClient.newBuilder(), RequestType.WEB, services).build();
        // The WebSocket client allows 60 s to connect and effectively no read timeout:
        // Integer.MAX_VALUE ms is about 24.8 days, so a long-lived socket waiting for frames is
        // not cut off.
        wsClient = buildClient(context, papaClient.newBuilder(), RequestType.WS, services).connectTimeout(60000, TimeUnit.MILLISECONDS).readTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS).retryOnConnectionFailure(true).build();
        // Starts from a fresh builder, so this client has no cookie jar and none of papaClient's
        // settings. Reads time out after 20 s.
        fileDownloadClient = buildClient(context, new OkHttpClient.Builder(), RequestType.FILE_DOWNLOAD, services).readTimeout(20, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();
        videoCacheClient = buildClient(context, papaClient.newBuilder(), RequestType.VIDEO_CACHE, services).build();
    }

    private static OkHttpClient.Builder buildClient(Context context, OkHttpClient.Builder builder, RequestType type, List<BuilderDecorator> decorators) {
        for (BuilderDecorator decorator : decorators) {
            decorator.decorate(builder, type);
        }

        // Set after the decorators run, so SmartDns replaces any Dns a decorator configured for
        // proxied types.
        if (proxiedTypes.contains(type) && ProxyEnabledChecker.isEnabled(context)) {
            builder.dns(com.zhihu.android.net.dns.SmartDns.getInstance(context));
        }

        // Added after any decorator interceptors, so these run inside them. For API the order is
        // exceptionReporting, hostRewriting, then the experiment response interceptor.
        for (Map.Entry<Interceptor, Predicate<RequestType>> rule : applicationInterceptorRules.entrySet()) {
            if (rule.getValue().test(type)) {
                builder.addInterceptor(rule.getKey());
            }
        }

        for (Map.Entry<Interceptor, Predicate<RequestType>> rule : networkInterceptorRules.entrySet()) {
            if (rule.getValue().test(type)) {
                builder.addNetworkInterceptor(rule.getKey());
            }
        }

        return builder;
    }

    public interface Predicate<T> {
        boolean test(T type);
    }
}
