/*
 * Carries one service-method call as a request. The constructor resolves the retry policy, the
 * full URL with its query, and the body from RestMethodInfo. loadDataFromNetwork then builds and
 * executes the HTTP request. For GET methods that are not NETWORK_ONLY, it sends the stored ETag
 * as If-None-Match and answers a 304 with the copy cached under getCacheKey(). Every response goes
 * through Bumblebee.processor before being parsed.
 */
package com.zhihu.android.bumblebee.http;

import android.text.TextUtils;

import com.e.a.a.f.a.a_2;
import com.e.a.a.g.b_2;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpStatusCodes;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.http.UrlEncodedContent;
import com.google.api.client.http.json.JsonHttpContent;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.GenericData;
import com.zhihu.android.bumblebee.exception.BumblebeeException;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.android.bumblebee.util.HttpContentType;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

class BumblebeeRequest<T> extends a_2<T> {

    /**
     * The same instance is cached per Method in Bumblebee, so a later call to that method refills
     * its argument state.
     */
    protected final RestMethodInfo mRestMethodInfo;
    protected final Bumblebee mBumblebee;
    /**
     * Null for GET, DELETE and HEAD, and when neither a body nor fields are present for the
     * URL-encoded and JSON types.
     */
    private final HttpContent mHttpContent;
    private final GenericUrl mGenericUrl;

    @SuppressWarnings("unchecked")
    public BumblebeeRequest(Bumblebee bumblebee, RestMethodInfo restMethodInfo, Class<T> clazz) {
        super(clazz);
        this.mBumblebee = bumblebee;
        this.mRestMethodInfo = restMethodInfo;

        // The method's own retry policy wins. The Bumblebee-wide class is instantiated only as a
        // fallback, needs an accessible no-argument constructor, and on failure only prints the
        // stack trace and sets no policy.
        setPriority(this.mRestMethodInfo.getPriority());

        if (this.mRestMethodInfo.getRetryPolicy() != null) {
            setRetryPolicy(this.mRestMethodInfo.getRetryPolicy());
        } else if (bumblebee.getRetryPolicyClass() != null) {
            try {
                //noinspection deprecation
                setRetryPolicy((b_2) bumblebee.getRetryPolicyClass().newInstance());
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        if (this.mRestMethodInfo.getEndpoints().size() <= 0) {
            throw new IllegalArgumentException("@Endpoint parameter type must be not null.");
        }

        // The first key of the endpoints map is the default. A non-empty endpoint tag replaces it
        // as the lookup key.
        String baseUrlKey = (String)this.mRestMethodInfo.getEndpoints().keySet().iterator().next();
        // For example, endpoint value "base" and final URL "/people/1" give "base/people/1".
        String baseUrl = this.mRestMethodInfo.getEndpoints()
                .get(TextUtils.isEmpty(this.mBumblebee.getEndpointTag()) ? baseUrlKey : this.mBumblebee
                        .getEndpointTag()) + this.mRestMethodInfo.getFinalUrl();

        this.mGenericUrl = new GenericUrl(baseUrl);
        // The query goes into the URL object, so it is part of both the request and the cache key.
        this.mGenericUrl.putAll(this.mRestMethodInfo.getQuery());
        this.mHttpContent = buildHttpContent(this.mRestMethodInfo, this.mBumblebee.mJsonFactory);
    }

    public String getCacheKey() {
        // Hex of the relative URL's bytes, zero-padded to 40 digits: "/a" is bytes 0x2F 0x61,
        // which gives 36 zeros followed by "2f61". The host is not part of the key.
        return String.format("%040x", new BigInteger(1, mGenericUrl.buildRelativeUrl().getBytes()));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public T loadDataFromNetwork() throws BumblebeeException {
        HttpResponse response = null;
        try {
            HttpRequest request = getHttpRequestFactory().buildRequest(this.mRestMethodInfo.getHttpMethod(),
                    this.mGenericUrl, this.mHttpContent);
            Collection<String> httpHeaders = request.getHeaders().getClassInfo().getNames();

            for (Map.Entry header : this.mRestMethodInfo.getHeaders().entrySet()) {
                // Names that HttpHeaders declares as fields get the value wrapped in a one-element
                // list, as those fields expect. Other names are stored as given.
                if (httpHeaders.contains(((String) header.getKey()).toLowerCase())) {
                    List<Object> headers = new ArrayList<>();
                    headers.add(header.getValue());
                    request.getHeaders().set((String) header.getKey(), headers);
                } else {
                    request.getHeaders().set((String) header.getKey(), header.getValue());
                }
            }

            if (this.mRestMethodInfo.getHttpMethod().equalsIgnoreCase("GET")
                    && !this.mRestMethodInfo.getCacheType().equals(CacheType.NETWORK_ONLY)) {
                String eTag = mBumblebee.getETag(mRestMethodInfo.getFinalUrl());
                if (!TextUtils.isEmpty(eTag)) {
                    request.getHeaders().setIfNoneMatch(eTag);
                }
            }

            // Non-2xx statuses return a response instead of throwing, so the 304 and error
            // branches below can inspect it.
            request.setThrowExceptionOnExecuteError(false);
            response = request.execute();
            mBumblebee.processor(response);

            if (HttpStatusCodes.isSuccess(response.getStatusCode())) {
                T response_data = response.parseAs(getResultType());
                // Status, message and each header are added under "http-status-code",
                // "http-status-message" and "http-header-<name>". This applies only to GenericData
                // results, and only these results record a new ETag.
                if (GenericData.class.isInstance(response_data)) {
                    GenericData map = (GenericData)response_data;
                    map.set("http-status-code", response.getStatusCode());
                    map.set("http-status-message", response.getStatusMessage());
                    HttpHeaders headers = response.getHeaders();

                    if (this.mRestMethodInfo.getHttpMethod().equalsIgnoreCase("GET")
                            && !this.mRestMethodInfo.getCacheType().equals(CacheType.NETWORK_ONLY)) {
                        String eTag = headers.getETag();
                        if (!TextUtils.isEmpty(eTag)) {
                            mBumblebee.putETag(mRestMethodInfo.getFinalUrl(), eTag);
                        }
                    }

                    for (String name : headers.keySet()) {
                        map.set("http-header-" + name, headers.get(name));
                    }
                    return (T)map;
                }
                return response_data;
            } else if (304 == response.getStatusCode()) {
                // Not modified: serve the cached copy
                try {
                    // The cached copy is fetched synchronously with the same result type and cache
                    // key this request would store under.
                    com.e.a.a.a_2 spiceManager = this.mBumblebee.getSpiceManager();
                    T t = (T) spiceManager.a(
                            new com.e.a.a.a.a_2(spiceManager, getResultType(), getCacheKey())).get();
                    if (t == null) {
                        // Removing the ETag makes the next request go out without If-None-Match,
                        // so the server sends a full response instead of another 304.
                        mBumblebee.removeETag(mRestMethodInfo.getFinalUrl());
                        throw new BumblebeeException(response.getStatusCode(),
                                response.getStatusMessage(), "Cache is null");
                    }
                    return t;
                } catch (com.e.a.a.d.a.b_2 | InterruptedException | ExecutionException e) {
                    mBumblebee.removeETag(mRestMethodInfo.getFinalUrl());
                    throw new BumblebeeException(response.getStatusCode(),
                            response.getStatusMessage(), e.getMessage());
                }
            } else {
                // Any other non-success status throws with the response body as its detail.
                throw new BumblebeeException(response.getStatusCode(), response.getStatusMessage(),
                        response.parseAsString());
            }
        } catch (IOException e) {
            // I/O failures from building, executing or parsing are wrapped in BumblebeeException.
            throw new BumblebeeException(e);
        }
    }

    private static HttpContent buildHttpContent(RestMethodInfo restMethodInfo, JsonFactory jsonFactory) {
        HttpContent content = null;
        String httpMethod = restMethodInfo.getHttpMethod();
        // These methods never get a body.
        if (httpMethod.equals("GET") || httpMethod.equals("DELETE") || httpMethod.equals("HEAD")) {
        } else {
            HttpContentType httpContentType = restMethodInfo.getHttpContentType();
            switch (httpContentType) {
                case URL_ENCODED:
                    // For the URL-encoded and JSON types, the body object wins over fields, and
                    // fields are copied into a new HashMap.
                    if (restMethodInfo.getBody() != null) {
                        content = new UrlEncodedContent(restMethodInfo.getBody());
                    } else if (restMethodInfo.getFields() != null) {
                        content = new UrlEncodedContent(new HashMap<>(restMethodInfo.getFields()));
                    }
                    break;
                case JSON_HTTP:
                    if (restMethodInfo.getBody() != null) {
                        content = new JsonHttpContent(jsonFactory, restMethodInfo.getBody());
                    } else if (restMethodInfo.getFields() != null) {
                        content = new JsonHttpContent(jsonFactory, new HashMap<>(restMethodInfo.getFields()));
                    }
                    break;
                case OCTET_STREAM:
                    content = new InputStreamContent("application/octet-stream", restMethodInfo.getInputStream());
                    break;
                case MULTIPART_FORM_DATA:
                    MultipartFormDataContent multipartFormDataContent = new MultipartFormDataContent();
                    multipartFormDataContent.setParts(restMethodInfo.getParts());
                    content = multipartFormDataContent;
                    break;
            }
        }
        return content;
    }
}
