/*
 * Turns service interfaces into dynamic proxies whose method calls become BumblebeeRequest objects
 * handed to mSpiceManager. create checks the interface and builds a RestHandler that shares one
 * cache of RestMethodInfo per interface. Each proxied call fills that info with its arguments.
 * executeRequest then picks, for GET methods, a dispatch path from the method's cache type, and
 * reports results to the method's RequestListener. Each interface-method call returns a
 * BumblebeeRequestCall at once, before any result arrives. The instance is also the
 * HttpResponseProcessor that requests pass responses to, and it holds the ETag map that
 * BumblebeeRequest reads and updates.
 */
package com.zhihu.android.bumblebee.http;

import android.content.Context;

import com.e.a.a.a.b_2;
import com.e.a.a.a_2;
import com.e.a.a.d.a.e;
import com.e.a.a.f.b.c_2;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.zhihu.android.bumblebee.exception.BumblebeeException;
import com.zhihu.android.bumblebee.exception.BumblebeeExceptionFactory;
import com.zhihu.android.bumblebee.listener.CachedRequestListener;
import com.zhihu.android.bumblebee.listener.RequestListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class Bumblebee implements HttpResponseProcessor {
    /**
     * Outer key is the service interface and inner key is the Method. getMethodInfoCache locks on
     * this map, and every proxy made for the same interface shares one inner map.
     */
    private final Map<Class<?>, Map<Method, RestMethodInfo>> mServiceMethodInfoCache = new LinkedHashMap<>();
    /**
     * Keyed by whatever endpoint string BumblebeeRequest passes, which is getFinalUrl(). Entries
     * are written after a successful GET and removed when a 304 finds no cached copy.
     */
    private final Map<String, String> mETag = new LinkedHashMap<>();
    private final a_2 mSpiceManager;
    /**
     * Run in insertion order on every response that reaches processor().
     */
    private final List<HttpResponseProcessor> mHttpResponseProcessors = new ArrayList<>();
    /**
     * When non-empty, BumblebeeRequest uses the endpoint stored under this key instead of the
     * first endpoint of the method.
     */
    private String mEndpointTag;
    /**
     * Fallback only: BumblebeeRequest instantiates it per request when the method itself supplies
     * no retry policy.
     */
    private Class<? extends BumblebeeRetryPolicy> mRetryPolicyClass;
    /**
     * The one factory given to BumblebeeService.initialize; BumblebeeRequest also uses it to build
     * JSON request bodies.
     */
    protected final JsonFactory mJsonFactory;

    public Bumblebee(HttpRequestInitializer... initializes) {
        mJsonFactory = new JacksonFactory();
        // BumblebeeService is initialized with the factory and initializers before mSpiceManager
        // is built from BumblebeeService.class.
        BumblebeeService.initialize(mJsonFactory, initializes);
        mSpiceManager = new a_2(BumblebeeService.class);
    }

    protected a_2 getSpiceManager() {
        return mSpiceManager;
    }

    public void start(Context context) {
        mSpiceManager.a(context);
    }

    public void shouldStop() {
        mSpiceManager.a();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> cls) {
        validateServiceClass(cls);
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[] {cls},
                new RestHandler(cls, getMethodInfoCache(cls)));
    }

    public void addHttpResponseProcessor(HttpResponseProcessor httpResponseProcessor) {
        mHttpResponseProcessors.add(httpResponseProcessor);
    }

    public void removeHttpResponseProcessor(HttpResponseProcessor httpResponseProcessor) {
        mHttpResponseProcessors.remove(httpResponseProcessor);
    }

    public void setRetryPolicyClass(Class<? extends BumblebeeRetryPolicy> retryPolicyClass) {
        mRetryPolicyClass = retryPolicyClass;
    }

    public Class<? extends BumblebeeRetryPolicy> getRetryPolicyClass() {
        return mRetryPolicyClass;
    }

    public Future<?> removeAllDataFromCache() {
        // Returns the Future produced by mSpiceManager.a for the b_2 built around the same
        // manager.
        return mSpiceManager.a(new b_2(mSpiceManager));
    }

    public void setEndpointTag(String endpointTag) {
        mEndpointTag = endpointTag;
    }

    public String getEndpointTag() {
        return mEndpointTag;
    }

    @Override
    public void processor(HttpResponse httpResponse) {
        httpResponse.getHeaders().getETag();
        for (HttpResponseProcessor processor : mHttpResponseProcessors) {
            processor.processor(httpResponse);
        }
    }

    private static <T> void validateServiceClass(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("Only interface endpoint definitions are supported.");
        }
        // Rejecting super-interfaces means every non-Object method the proxy receives is declared
        // directly on the service interface.
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("Interface definitions must not extend other interfaces.");
        }
    }

    /**
     * Get-or-create under the outer lock, so concurrent create calls for the same class end up
     * with the same inner map.
     */
    private Map<Method, RestMethodInfo> getMethodInfoCache(Class<?> cls) {
        synchronized (mServiceMethodInfoCache) {
            Map<Method, RestMethodInfo> methodInfo = mServiceMethodInfoCache.get(cls);
            if (methodInfo == null) {
                methodInfo = new LinkedHashMap<>();
                mServiceMethodInfoCache.put(cls, methodInfo);
            }
            return methodInfo;
        }
    }

    /**
     * The first call for a Method builds its RestMethodInfo and runs initializeMethodInfo once.
     * Every call then reapplies initializeArgumentsInfo(args), so the cached instance always holds
     * the arguments of the latest call.
     */
    private static RestMethodInfo getRestMethodInfo(Class<?> cls, Map<Method, RestMethodInfo> cache, Method method,
            Object[] args) {
        synchronized (cache) {
            RestMethodInfo restMethodInfo = cache.get(method);
            if (restMethodInfo == null) {
                restMethodInfo = new RestMethodInfo(cls, method);
                restMethodInfo.initializeMethodInfo();
                cache.put(method, restMethodInfo);
            }
            restMethodInfo.initializeArgumentsInfo(args);
            return restMethodInfo;
        }
    }

    private class RestHandler implements InvocationHandler {
        private final Class<?> mService;
        private final Map<Method, RestMethodInfo> mRestMethodInfoMapCache;

        public RestHandler(Class<?> service, Map<Method, RestMethodInfo> restMethodInfoMapCache) {
            mService = service;
            mRestMethodInfoMapCache = restMethodInfoMapCache;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
                InvocationTargetException {
            Object requestCall = null;
            if (method.getDeclaringClass() == Object.class) {
                // equals, hashCode and toString run on the handler itself rather than producing a
                // request.
                return method.invoke(this, args);
            } else {
                // The lock is held across both filling the arguments and executeRequest. Without
                // it, another thread calling the same interface could overwrite the shared
                // RestMethodInfo's arguments before the BumblebeeRequest constructor reads them.
                synchronized (mRestMethodInfoMapCache) {
                    RestMethodInfo restMethodInfo = getRestMethodInfo(mService, mRestMethodInfoMapCache, method, args);
                    requestCall = executeRequest(restMethodInfo);
                }
            }
            // The interface method's return type must accept a BumblebeeRequestCall, for example
            // Call; otherwise the proxy throws ClassCastException.
            return requestCall;
        }

    }

    protected String getETag(String endpoint) {
        return mETag.get(endpoint);
    }

    protected void putETag(String endpoint, String eTag) {
        mETag.put(endpoint, eTag);
    }

    protected void removeETag(String endpoint) {
        mETag.remove(endpoint);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private Object executeRequest(final RestMethodInfo restMethodInfo) {
        final Bumblebee bumblebee = this;
        final BumblebeeRequest request = new BumblebeeRequest(bumblebee, restMethodInfo,
                restMethodInfo.getResponseObjectType());
        final BumblebeeRequestCall requestCallWrapper = new BumblebeeRequestCall(request);
        final RequestListener listener = restMethodInfo.getRequestListener();

        if (restMethodInfo.getHttpMethod().equals("GET")) {
            switch (restMethodInfo.getCacheType()) {
                case ALWAYS:
                    // Passes the cache key with a duration of 0L.
                    mSpiceManager.a(request, request.getCacheKey(), 0L, new c_2() {

                        @Override
                        public void onRequestFailure(e e) {
                            listener.onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                        }

                        @Override
                        public void onRequestSuccess(Object o) {
                            listener.onRequestSuccess(o);
                        }

                    });
                    break;
                case NEVER:
                    // Same as ALWAYS except the duration passed is -1L.
                    mSpiceManager.a(request, request.getCacheKey(), -1L, new c_2() {

                        @Override
                        public void onRequestFailure(e e) {
                            listener.onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                        }

                        @Override
                        public void onRequestSuccess(Object o) {
                            listener.onRequestSuccess(o);
                        }

                    });
                    break;
                case NETWORK_ONLY:
                    // No cache key is passed here.
                    mSpiceManager.a(request, new c_2() {

                        @Override
                        public void onRequestFailure(e e) {
                            listener.onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                        }

                        @Override
                        public void onRequestSuccess(Object o) {
                            listener.onRequestSuccess(o);
                        }

                    });
                    break;
                case IGNORE_CACHE:
                    // Passes the cache key without any duration argument.
                    mSpiceManager.a(request, request.getCacheKey(), new c_2() {

                        @Override
                        public void onRequestFailure(e e) {
                            listener.onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                        }

                        @Override
                        public void onRequestSuccess(Object o) {
                            listener.onRequestSuccess(o);
                        }

                    });
                    break;
                case IF_EXPIRED:
                    // Passes the cache key with the method's own expiry duration.
                    mSpiceManager.a(request, request.getCacheKey(), restMethodInfo.getCacheExpiryDuration(),
                            new c_2() {

                                @Override
                                public void onRequestFailure(e e) {
                                    listener.onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                                }

                                @Override
                                public void onRequestSuccess(Object o) {
                                    listener.onRequestSuccess(o);
                                }

                            });
                    break;
                case CACHE_ONLY:
                    // The listener must implement CachedRequestListener, or this cast throws
                    // ClassCastException before anything is dispatched. Only the result type and
                    // key are passed, not the request. A null result is reported as
                    // onLoadCacheFailure.
                    final CachedRequestListener cachedRequestListener = (CachedRequestListener)listener;
                    mSpiceManager.a(request.getResultType(), request.getCacheKey(), 0L, new c_2() {

                        @Override
                        public void onRequestFailure(e e) {
                            cachedRequestListener
                                    .onLoadCacheFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                        }

                        @Override
                        public void onRequestSuccess(Object o) {
                            if (o != null) {
                                cachedRequestListener.onLoadCacheSuccess(o);
                            } else {
                                cachedRequestListener.onLoadCacheFailure(new BumblebeeException("Cache is null!"));
                            }
                        }

                    });
                    break;
                case CACHE_ELSE_NETWORK:
                    // Reads the cache first, using the method's expiry duration. A failure or a
                    // null result reports onLoadCacheFailure and then sends the request with the
                    // cache key. A non-null result reports only onLoadCacheSuccess and sends
                    // nothing.
                    final CachedRequestListener cln_listener = (CachedRequestListener)listener;
                    mSpiceManager.a(request.getResultType(), request.getCacheKey(),
                            restMethodInfo.getCacheExpiryDuration(), new c_2() {

                                @Override
                                public void onRequestFailure(e e) {
                                    cln_listener
                                            .onLoadCacheFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                                    // Issued from inside the callback, so the network request
                                    // starts only after the cache lookup has failed.
                                    mSpiceManager.a(request, request.getCacheKey(), new c_2() {

                                        @Override
                                        public void onRequestFailure(e e) {
                                            cln_listener
                                                    .onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                                        }

                                        @Override
                                        public void onRequestSuccess(Object o) {
                                            cln_listener.onRequestSuccess(o);
                                        }

                                    });
                                }

                                @Override
                                public void onRequestSuccess(Object o) {
                                    if (o != null) {
                                        cln_listener.onLoadCacheSuccess(o);
                                    } else {
                                        cln_listener
                                                .onLoadCacheFailure(new BumblebeeException("Cache is null!"));
                                        mSpiceManager.a(request, request.getCacheKey(), new c_2() {

                                            @Override
                                            public void onRequestFailure(e e) {
                                                cln_listener
                                                        .onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                                            }

                                            @Override
                                            public void onRequestSuccess(Object o) {
                                                cln_listener.onRequestSuccess(o);
                                            }

                                        });
                                    }
                                }
                            });
                    break;
                case NETWORK_ELSE_CACHE:
                    // The network request goes first. If it fails, the listener gets
                    // onRequestFailure and then a cache read with the method's expiry duration, so
                    // both a failure and a cache result can arrive for one call.
                    final CachedRequestListener nec_listener = (CachedRequestListener)listener;
                    mSpiceManager.a(request, request.getCacheKey(), new c_2() {

                        @Override
                        public void onRequestFailure(e e) {
                            nec_listener.onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                            mSpiceManager.a(request.getResultType(), request.getCacheKey(),
                                    restMethodInfo.getCacheExpiryDuration(), new c_2() {

                                        @Override
                                        public void onRequestFailure(e e) {
                                            nec_listener
                                                    .onLoadCacheFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                                        }

                                        @Override
                                        public void onRequestSuccess(Object o) {
                                            if (o != null) {
                                                nec_listener.onLoadCacheSuccess(o);
                                            } else {
                                                nec_listener
                                                        .onLoadCacheFailure(new BumblebeeException("Cache is null!"));
                                            }
                                        }

                                    });
                        }

                        @Override
                        public void onRequestSuccess(Object o) {
                            nec_listener.onRequestSuccess(o);
                        }

                    });
                    break;
                case CACHE_THEN_NETWORK:
                    final CachedRequestListener ctfn_listener = (CachedRequestListener)listener;
                    // The cache read and the network request at 385 are both issued without
                    // waiting for each other. The listener can therefore get cache callbacks and
                    // network callbacks, and this code does not fix their order.
                    mSpiceManager.a(request.getResultType(), request.getCacheKey(),
                            restMethodInfo.getCacheExpiryDuration(), new c_2() {

                                @Override
                                public void onRequestFailure(e e) {
                                    ctfn_listener
                                            .onLoadCacheFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                                }

                                @Override
                                public void onRequestSuccess(Object o) {
                                    if (o != null) {
                                        ctfn_listener.onLoadCacheSuccess(o);
                                    } else {
                                        ctfn_listener.onLoadCacheFailure(new BumblebeeException("Cache is null!"));
                                    }
                                }

                            });
                    mSpiceManager.a(request, request.getCacheKey(), new c_2() {

                        @Override
                        public void onRequestFailure(e e) {
                            ctfn_listener.onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                        }

                        @Override
                        public void onRequestSuccess(Object o) {
                            ctfn_listener.onRequestSuccess(o);
                        }

                    });
                    break;
                default:
                    // Any remaining cache type is dispatched like NETWORK_ONLY, with no cache key.
                    mSpiceManager.a(request, new c_2() {

                        @Override
                        public void onRequestFailure(e e) {
                            listener.onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                        }

                        @Override
                        public void onRequestSuccess(Object o) {
                            listener.onRequestSuccess(o);
                        }

                    });
                    break;
            }
        } else {
            mSpiceManager.a(request, new c_2() {

                @Override
                public void onRequestFailure(e e) {
                    listener.onRequestFailure(BumblebeeExceptionFactory.createFormSpiceException(e));
                }

                @Override
                public void onRequestSuccess(Object o) {
                    listener.onRequestSuccess(o);
                }

            });
        }
        // Returned before any callback fires; results reach the caller only through the listener.
        return requestCallWrapper;
    }
}
