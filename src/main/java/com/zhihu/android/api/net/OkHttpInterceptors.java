/*
 * Defines the interceptors that OkHttpFamily attaches to its clients: host rewriting toward the
 * configured API environment, exception reporting, per-host SSL pin checks and timing. All
 * reporting goes through MonitorDispatcher. Two deprecated interceptors instead tie requests to
 * CookieHandler. pinsByHost is shared static state filled through addCertificatePins, and hosts
 * without an entry pass the pin check.
 */
package com.zhihu.android.api.net;

import android.content.Context;

import com.zhihu.android.app.util.BuildFlags;
import com.zhihu.android.module.ApplicationHolder;
import com.zhihu.android.net.OkHttpWrapperException;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class OkHttpInterceptors {

    /**
     * Keyed by bare host name as HttpUrl.host() returns it. A later call for the same host
     * replaces its pins.
     */
    private static final Map<String, String[]> pinsByHost = new HashMap<>();

    public static void addCertificatePins(String host, String[] pins) {
        pinsByHost.put(host, pins);
    }

    // Rewrite the host of api requests
    static final Interceptor hostRewriting = (chain -> rewriteHost(chain));

    // Load cookies into each request and apply the rewriter
    @Deprecated
    static final Interceptor cookieLoadingAndRewrite = (chain -> loadCookiesAndRewrite(chain));

    // Save the cookies once we have the response
    @Deprecated
    static final Interceptor cookieSaving = (chain -> saveCookies(chain));

    // Exception reporting interceptor
    static final Interceptor exceptionReporting = (new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            try {
                return chain.proceed(request);
            } catch (IndexOutOfBoundsException | NoSuchElementException e) {
                MonitorDispatcher.recordException(request, e);
                throw new OkHttpWrapperException(request, e);
            } catch (Exception e) {
                MonitorDispatcher.recordException(request, e);
                throw e;
            }
        }
    });

    // Validate pinned certificates
    static final Interceptor sslPinning = (new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // As a network interceptor it always has a connection. The handshake is null on plain
            // http, which skips the check.
            Handshake handshake = chain.connection().handshake();
            if (handshake != null) {
                List<Certificate> certs = handshake.peerCertificates();
                List<String> pins = new ArrayList<>();
                for (Certificate c : certs) {
                    // Each peer certificate yields a "sha256/" base64 pin in the same format as
                    // the stored pins, so matching is plain string comparison.
                    pins.add(CertificatePinner.pin(c));
                }

                // On a pin mismatch the chain is reported first, and then the exception aborts the
                // request.
                if (!matchesPins(chain.request().url().host(), pins) && !recordAndDistrust(certs)) {
                    throw new SSLPeerUnverifiedException("This connection is untrusted");
                }
            }

            return chain.proceed(chain.request());
        }

        private boolean matchesPins(String host, List<String> receivedPins) {
            String[] trustedPins = pinsFor(host);

            // No certificate pinning validation
            if (trustedPins == null || trustedPins.length <= 0) {
                return true;
            }

            // One match anywhere in the received chain is enough to accept the connection.
            for (String trustedPin : trustedPins) {
                if (receivedPins.contains(trustedPin)) {
                    return true;
                }
            }

            return false;
        }

        private String[] pinsFor(String host) {
            return pinsByHost.get(host);
        }

        private boolean recordAndDistrust(List<Certificate> certs) {
            // Returning false to refuse the connection, after recording the certificates
            // as a security error.
            MonitorDispatcher.recordSecurityError(certs);
            return false;
        }
    });

    static final Interceptor timing = (chain -> logTiming(chain));

    static final Interceptor timingWithFailures = (chain -> logTimingWithErrors(chain));

    private static Response rewriteHost(Interceptor.Chain chain) throws IOException {
        Request origin = chain.request();
        // Environment rewriting is skipped when BuildFlags.isNotListedAndLoggedOut() is true. The
        // api_server override applies either way.
        if (!BuildFlags.isNotListedAndLoggedOut()) {
            origin = ApiEnvironment.getInstance().rewriteRequest(origin);
        }
        return chain.proceed(toApiServer(origin));
    }

    static final String PREFERENCE_API_SERVER = "api_server";

    /**
     * The setting "api_server" of the preferences "tiwonkydobonknihti" (ApiEnvironment's), a url
     * such as "http://localhost:8080", points the requests to api.example at that server, with its
     * scheme, host and port. Unset, they go to api.example.
     */
    private static Request toApiServer(Request request) {
        // Only the exact host api.example is redirected, so a request that rewriteRequest already
        // moved elsewhere passes through.
        if (!"api.example".equals(request.url().host())) {
            return request;
        }
        HttpUrl server = HttpUrl.parse(ApplicationHolder.get().getSharedPreferences("tiwonkydobonknihti", Context.MODE_PRIVATE)
                .getString(PREFERENCE_API_SERVER, ""));
        if (server == null) {
            return request;
        }
        return request.newBuilder().url(request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
    }

    private static Response loadCookiesAndRewrite(Interceptor.Chain chain) throws IOException {
        Request origin = chain.request();

        if (!BuildFlags.isNotListedAndLoggedOut()) {
            origin = ApiEnvironment.getInstance().rewriteRequest(origin);
        }
        Request.Builder builder = origin.newBuilder();

        if (origin.url().host().equals("")) {
            builder.removeHeader("");
        }

        // Adds one Cookie header built from CookieHandler's map. The first call may read the
        // cookie file.
        CookieHandler.getInstance().applyCookies(builder);

        return chain.proceed(builder.build());
    }

    private static Response saveCookies(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Stores the response's Set-Cookie values before the response goes back to outer
        // interceptors.
        CookieHandler.getInstance().saveCookies(response);
        return response;
    }

    private static Response logTiming(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Wall-clock time around chain.proceed, covering the network call and every interceptor
        // inside it. If an exception is thrown, nothing is recorded.
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(request);
        MonitorDispatcher.recordPref(response, System.currentTimeMillis() - startTime);
        return response;
    }

    private static Response logTimingWithErrors(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            MonitorDispatcher.recordImagePref(response, startTime, System.currentTimeMillis());
            return response;
        } catch (Throwable e) {
            MonitorDispatcher.recordImageException(request, e, startTime, System.currentTimeMillis());
            throw e;
        }
    }
}
