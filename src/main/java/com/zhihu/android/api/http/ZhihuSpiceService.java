/*
 * Sets up every HTTP request made through this service: the static configure and setCredential
 * calls store a JSON factory, user agent, credential and extra initializers, and all instances
 * share them. Each instance builds its requestFactory with itself as initializer, so each request
 * it creates passes through initialize. There the static values are read at that moment, so
 * changes made by configure or setCredential apply to requests built afterwards. Before a request
 * is handed to super, this instance's requestFactory is injected into the request when its c field
 * matches.
 */
package com.zhihu.android.api.http;

import android.app.Application;
import android.app.Notification;
import android.text.TextUtils;

import com.d.a.a.f_2;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonObjectParser;
import com.zhihu.android.api.auth.BearerAccessMethod;
import com.zhihu.android.base.util.log.ExceptionLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZhihuSpiceService extends f_2 implements HttpRequestInitializer {
    private static JsonFactory jsonFactory;
    private static Credential credential;
    private static String userAgent;
    /**
     * Replaced as a whole by each configure call and applied last in initialize, after the
     * credential.
     */
    private static final List<HttpRequestInitializer> initializers = new ArrayList<HttpRequestInitializer>();

    /**
     * Clears the list before copying, so a second call replaces the earlier initializers rather
     * than adding to them; passing none leaves the list empty. The varargs order is kept.
     */
    public static void configure(JsonFactory jsonFactory, String userAgent, HttpRequestInitializer... initializers) {
        ZhihuSpiceService.jsonFactory = jsonFactory;
        ZhihuSpiceService.userAgent = userAgent;
        ZhihuSpiceService.initializers.clear();
        for (HttpRequestInitializer initializer : initializers) {
            ZhihuSpiceService.initializers.add(initializer);
        }
    }

    /**
     * Created when the instance is constructed, with this object as initializer, so every request
     * from this factory goes through initialize below.
     */
    protected final HttpRequestFactory requestFactory = AndroidHttp.newCompatibleTransport().createRequestFactory(this);
    /**
     * Receives the userAgent string through intercept in initialize; no other value is passed to
     * it here.
     */
    private final Credential.AccessMethod accessMethod = new BearerAccessMethod();

    public static Credential getCredential() {
        return credential;
    }

    public static void setCredential(Credential credential) {
        ZhihuSpiceService.credential = credential;
    }

    /**
     * Returns false when no credential is set or when refreshToken throws IOException, which is
     * logged rather than rethrown. Otherwise it returns refreshToken's own result.
     */
    public static boolean refreshCredential() {
        if (credential != null) {
            try {
                return credential.refreshToken();
            } catch (IOException e) {
                ExceptionLogger.log(e);
            }
        }
        return false;
    }

    @Override
    public void initialize(HttpRequest httpRequest) throws IOException {
        httpRequest.setParser(new JsonObjectParser(jsonFactory));
        if (!TextUtils.isEmpty(userAgent)) {
            accessMethod.intercept(httpRequest, userAgent);
        }
        if (credential != null) {
            credential.initialize(httpRequest);
        }
        for (HttpRequestInitializer initializer : initializers) {
            initializer.initialize(httpRequest);
        }
    }

    @Override
    public final com.d.a.a.c.a_2 a(Application application) throws com.d.a.a.c.a.a_2 {
        com.d.a.a.c.a_2 cacheManager = new com.d.a.a.c.a_2();
        com.d.a.a.c.a_2 manager = cacheManager;
        com.d.a.a.c.c.a.a_2 persister = new com.d.a.a.c.c.a.a_2(application);
        manager.a.add(persister);
        manager.b_3.put(persister, new CopyOnWriteArrayList<>());
        return cacheManager;
    }

    @Override
    public final int b() {
        return 3;
    }

    @Override
    public final Notification a() {
        return null;
    }

    @Override
    public final void a(com.d.a.a.e.a_2<?> request, Set<com.d.a.a.e.b.c_2<?>> listeners) {
        // Only a c value of type com.d.a.a.e.a.a_2 is given this instance's requestFactory; other
        // requests go to super unchanged.
        if (request.c instanceof com.d.a.a.e.a.a_2) {
            ((com.d.a.a.e.a.a_2) request.c).a = requestFactory;
        }
        super.a(request, listeners);
    }
}
