/*
 * Builds one HTTP request factory per instance on an Android-compatible transport, with the
 * instance itself as the request initializer. Every request that factory builds gets a JSON parser
 * from the shared static JsonFactory and then runs each globally registered initializer in order.
 * The parser is built from sJsonFactory when each request is created, so the static initialize has
 * to run first. The service also reports a fixed thread count of 5 and builds a cache manager
 * whose JSON persister lives under the app cache directory.
 */
package com.zhihu.android.bumblebee.http;

import android.app.Application;
import android.app.Notification;

import com.e.a.a.b_2;
import com.e.a.a.d.d_2;
import com.e.a.a.f.b.c_2;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonObjectParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class BumblebeeService extends b_2 implements HttpRequestInitializer {

    protected static final int DEFAULT_THREAD_COUNT = 5;
    protected static final String DEFAULT_ROOT_CACHE_DIR = "bumblebee";

    protected final HttpRequestFactory mHttpRequestFactory;
    private static JsonFactory sJsonFactory;
    /**
     * Shared by all instances, so registering initializers affects requests from every service
     * object.
     */
    private static final List<HttpRequestInitializer> sHttpRequestInitializers = new ArrayList<>();

    public BumblebeeService() {
        mHttpRequestFactory = AndroidHttp.newCompatibleTransport().createRequestFactory(this);
    }

    /**
     * Replaces the global list rather than appending to it, and swaps the JSON factory for all
     * instances at once.
     */
    public static void initialize(JsonFactory jsonFactory, HttpRequestInitializer ... httpRequestInitializers) {
        sJsonFactory = jsonFactory;
        sHttpRequestInitializers.clear();
        Collections.addAll(sHttpRequestInitializers, httpRequestInitializers);
    }

    @Override
    public void initialize(HttpRequest request) {
        request.setParser(new JsonObjectParser(sJsonFactory));
        for (HttpRequestInitializer httpRequestInitializer : sHttpRequestInitializers) {
            httpRequestInitializer.initialize(request);
        }
    }

    @Override
    public int getThreadCount() {
        return DEFAULT_THREAD_COUNT;
    }

    @Override
    public com.e.a.a.d.b_2 createCacheManager(Application application) throws com.e.a.a.d.a.a_2 {
        com.e.a.a.d.b_2 cacheManager = new com.e.a.a.d.b_2();
        com.e.a.a.d.c.a.a_2 jsonObjectPersister = new com.e.a.a.d.c.a.a_2(application);
        jsonObjectPersister.a(new File(application.getCacheDir(), DEFAULT_ROOT_CACHE_DIR));
        cacheManager.a.add(jsonObjectPersister);
        cacheManager.b_4.put((d_2) jsonObjectPersister, new CopyOnWriteArrayList<>());
        return cacheManager;
    }

    @Override
    public Notification createDefaultNotification() {
        return null;
    }

    @Override
    public void addRequest(com.e.a.a.f.a_2<?> request, Set<c_2<?>> listRequestListener) {
        if (request.c instanceof com.e.a.a.f.a.a_2) {
            ((com.e.a.a.f.a.a_2) request.c).setHttpRequestFactory(mHttpRequestFactory);
        }
        super.addRequest(request, listRequestListener);
    }

}
