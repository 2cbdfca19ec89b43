/*
 * Reads the annotations of a service type and one of its methods to describe an HTTP call, then
 * binds each invocation's argument values to URL, query, body, form field, multipart, stream and
 * header slots. Static data is parsed once by initializeMethodInfo and kept.
 * initializeArgumentsInfo must follow it, because it starts from the URL template and cache type
 * recorded there. Per-call fields are reset at the start of each argument pass, and both passes
 * are synchronized on the instance.
 */
package com.zhihu.android.bumblebee.http;

import com.e.a.a.g.b_2;
import com.zhihu.android.bumblebee.annotation.Body;
import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.DELETE;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.Field;
import com.zhihu.android.bumblebee.annotation.FieldMap;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.HEAD;
import com.zhihu.android.bumblebee.annotation.Header;
import com.zhihu.android.bumblebee.annotation.Headers;
import com.zhihu.android.bumblebee.annotation.HighPriority;
import com.zhihu.android.bumblebee.annotation.InputStreamContent;
import com.zhihu.android.bumblebee.annotation.JsonHttpContent;
import com.zhihu.android.bumblebee.annotation.LowPriority;
import com.zhihu.android.bumblebee.annotation.NormalPriority;
import com.zhihu.android.bumblebee.annotation.PATCH;
import com.zhihu.android.bumblebee.annotation.POST;
import com.zhihu.android.bumblebee.annotation.PUT;
import com.zhihu.android.bumblebee.annotation.Part;
import com.zhihu.android.bumblebee.annotation.PartMap;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.annotation.Query;
import com.zhihu.android.bumblebee.annotation.QueryMap;
import com.zhihu.android.bumblebee.annotation.RetryPolicy;
import com.zhihu.android.bumblebee.annotation.Streaming;
import com.zhihu.android.bumblebee.annotation.UrlEncodedContent;
import com.zhihu.android.bumblebee.listener.CachedRequestListener;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.reflect.Types;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.android.bumblebee.util.HttpContentType;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RestMethodInfo {

    private final Class<?> mService;
    private final Method mMethod;
    /**
     * URL template from the HTTP method annotation; its {name} placeholders are filled per call
     * into mFinalUrl.
     */
    private String mFormaterUrl;
    private String mFinalUrl;
    private String mHttpMethod;
    private Map<String, String> mEndpoints = new LinkedHashMap<>();
    private int mPriority = 50;
    private b_2 mRetryPolicy;
    private final Map<String, Object> mQuery = new LinkedHashMap<>();
    private HttpContentType mHttpContentType;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    /**
     * With any cache type that can read the cache, the listener argument has to be a
     * CachedRequestListener.
     */
    private CacheType mCacheType = CacheType.NETWORK_ONLY;
    private long mCacheExpiryDuration;
    private Object mBody;
    private final Map<String, Object> mFields = new LinkedHashMap<>();
    private final List<MultipartFormDataContent.Part> mParts = new ArrayList<>();
    private InputStream mInputStream;
    private Class mResponseObjectType;

    private RequestListener mRequestListener;

    /**
     * Set after method annotations are parsed, so later calls of initializeMethodInfo return
     * without parsing the service or method again.
     */
    private boolean mLoaded;


    public RestMethodInfo(Class<?> service, Method method) {
        mService = service;
        mMethod = method;
    }

    public synchronized void initializeMethodInfo() {
        if (mLoaded) return;

        Annotation[] annotations = mService.getAnnotations();
        for (Annotation annotation : annotations) {
            if (parseEndpoint(annotation)) {
                continue;
            }
        }

        annotations = mMethod.getAnnotations();
        for (Annotation annotation : annotations) {
            if (parseHttpMethodsAndUrl(annotation)) {
                continue;
            } else if (parsePriority(annotation)) {
                continue;
            } else if (parseRetryPolicy(annotation)) {
                continue;
            } else if (parseHttpContent(annotation)) {
                continue;
            } else if (parseHeaders(annotation)) {
                continue;
            } else if (parseCacheType(annotation)) {
                continue;
            }
        }

        mLoaded = true;
    }

    public synchronized void initializeArgumentsInfo(Object[] args) {
        // Starting again from the template means placeholders are refilled each call instead of
        // staying bound to the previous arguments.
        mFinalUrl = mFormaterUrl;
        mQuery.clear();
        mBody = null;
        mFields.clear();
        mParts.clear();
        mInputStream = null;
        mRequestListener = null;

        // Indexed in step with args, so args must hold one value per declared parameter in order.
        Annotation[][] parameterAnnotationsArray = mMethod.getParameterAnnotations();

        for (int i = 0; i < args.length; i++) {
            Annotation[] parameterAnnotations = parameterAnnotationsArray[i];
            Object arg = args[i];

            // A parameter can carry several annotations, and each is tried against the parsers.
            // The @QueryMap, @FieldMap and @PartMap parsers return false after merging, so the
            // remaining parsers are also tried; none of them matches those annotations.
            for (Annotation annotation : parameterAnnotations) {
                if (parsePathParameters(annotation, arg)) {
                    continue;
                } else if (parseQueryMap(annotation, arg)) {
                    continue;
                } else if (parseBody(annotation, arg)) {
                    continue;
                } else if (parseFieldMap(annotation, arg)) {
                    continue;
                } else if (parsePart(annotation, arg)) {
                    continue;
                } else if (parseStreaming(annotation, arg)) {
                    continue;
                } else if (parseHeaders(annotation, arg)) {
                    continue;
                }
            }

            // Any argument that is a RequestListener becomes the listener, annotated or not; if
            // there are several, the last one wins.
            if (!(arg instanceof RequestListener)) {
                continue;
            }

            // A plain RequestListener is rejected for CACHE_ONLY, CACHE_ELSE_NETWORK,
            // NETWORK_ELSE_CACHE and CACHE_THEN_NETWORK, while NETWORK_ONLY accepts it. Here
            // compareTo returning 0 acts as an equality test on enum constants.
            if (!CachedRequestListener.class.isInstance(arg)
                    && (mCacheType.compareTo(CacheType.CACHE_ONLY) == 0
                    || mCacheType.compareTo(CacheType.CACHE_ELSE_NETWORK) == 0
                    || mCacheType.compareTo(CacheType.NETWORK_ELSE_CACHE) == 0
                    || mCacheType.compareTo(CacheType.CACHE_THEN_NETWORK) == 0)) {
                throw new IllegalArgumentException(
                        String.format("Listener value must extends CachedRequestListener when @Cache value is %s",
                                mCacheType.toString()));
            }

            mRequestListener = (RequestListener) arg;
            // The response type is read from the method's last declared parameter, which is not
            // necessarily the parameter holding this listener.
            mResponseObjectType = getResponseType();
        }
    }

    /**
     * Each value must have a colon that is neither first nor last. The tag before the first colon
     * is kept as written and the rest is trimmed, so "main: host:8080" gives tag main and value
     * host:8080.
     */
    private boolean parseEndpoint(Annotation annotation) {
        if (annotation.annotationType() == Endpoint.class) {
            Endpoint endpoint = (Endpoint) annotation;
            for (String value : endpoint.value()) {
                int colon = value.indexOf(':');
                if (colon == -1 || colon == 0 || colon == value.length() - 1) {
                    throw new IllegalArgumentException(
                            String.format("@Endpoint value must be in the form \"Tag: Value\". Found: \"%s\"", value));
                }
                String key = value.substring(0, colon);
                String val = value.substring(colon + 1).trim();

                mEndpoints.put(key, val);
            }

            return true;
        }

        return false;
    }

    /**
     * Maps each HTTP method annotation to its verb and keeps its value as the URL template; any
     * other annotation returns false.
     */
    private boolean parseHttpMethodsAndUrl(Annotation annotation) {
        Class<? extends Annotation> annotationType = annotation.annotationType();
        if (annotationType == GET.class) {
            mHttpMethod = "GET";
            mFormaterUrl = ((GET) annotation).value();
        } else if (annotationType == POST.class) {
            mHttpMethod = "POST";
            mFormaterUrl = ((POST) annotation).value();
        } else if (annotationType == PUT.class) {
            mHttpMethod = "PUT";
            mFormaterUrl = ((PUT) annotation).value();
        } else if (annotationType == DELETE.class) {
            mHttpMethod = "DELETE";
            mFormaterUrl = ((DELETE) annotation).value();
        } else if (annotationType == PATCH.class) {
            mHttpMethod = "PATCH";
            mFormaterUrl = ((PATCH) annotation).value();
        } else if (annotationType == HEAD.class) {
            mHttpMethod = "HEAD";
            mFormaterUrl = ((HEAD) annotation).value();
        } else {
            return false;
        }

        return true;
    }

    private boolean parsePriority(Annotation annotation) {
        Class<? extends Annotation> annotationType = annotation.annotationType();

        if (annotationType == HighPriority.class) {
            mPriority = 0;
        } else if (annotationType == NormalPriority.class) {
            mPriority = 50;
        } else if (annotationType == LowPriority.class) {
            mPriority = 100;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Built once at method parse time, so this single policy instance is returned for every call
     * made through this object.
     */
    private boolean parseRetryPolicy(Annotation annotation) {
        if (annotation.annotationType() == RetryPolicy.class) {
            RetryPolicy retryPolicy = (RetryPolicy) annotation;
            mRetryPolicy = new BumblebeeRetryPolicy(
                    retryPolicy.retryCount(),
                    retryPolicy.delayBeforeRetry(),
                    retryPolicy.retryRule());
            return true;
        }
        return false;
    }

    /**
     * The annotation named MultipartFormDataContent differs from the content class in this
     * package, so it is written with its full name.
     */
    private boolean parseHttpContent(Annotation annotation) {
        Class<? extends Annotation> annotationType = annotation.annotationType();

        if (annotationType == UrlEncodedContent.class) {
            mHttpContentType = HttpContentType.URL_ENCODED;
        } else if (annotationType == JsonHttpContent.class) {
            mHttpContentType = HttpContentType.JSON_HTTP;
        } else if (annotationType == InputStreamContent.class) {
            mHttpContentType = HttpContentType.OCTET_STREAM;
        } else if (annotationType == com.zhihu.android.bumblebee.annotation.MultipartFormDataContent.class) {
            mHttpContentType = HttpContentType.MULTIPART_FORM_DATA;
        } else {
            return false;
        }

        return true;

    }

    private boolean parseCacheType(Annotation annotation) {
        if (annotation.annotationType() == Cache.class) {
            Cache cache = (Cache) annotation;
            mCacheType = cache.value();
            // Copied together with the cache type, so a method without @Cache keeps NETWORK_ONLY
            // and an expiry of 0.
            mCacheExpiryDuration = cache.expiryDuration();

            return true;
        }
        return false;
    }

    private boolean parseHeaders(Annotation annotation) {
        if (annotation.annotationType() == Headers.class) {
            Headers headers = (Headers) annotation;
            for (String value : headers.value()) {
                int colon = value.indexOf(':');
                if (colon == -1 || colon == 0 || colon == value.length() - 1) {
                    throw new IllegalArgumentException(
                            String.format("@Headers value must be in the form \"Name: Value\". Found: \"%s\"", value));
                }
                String key = value.substring(0, colon);
                String val = value.substring(colon + 1).trim();

                mHeaders.put(key, val);
            }

            return true;
        }

        return false;
    }

    private boolean parsePathParameters(Annotation annotation, Object arg) {
        if (annotation.annotationType() == Path.class) {
            Path path = (Path) annotation;
            // Replaces every {value} occurrence with arg.toString(), inserted without URL
            // encoding, so a null argument throws NullPointerException. For example, template
            // /people/{id} with @Path("id") and 42 becomes /people/42.
            mFinalUrl = mFinalUrl.replace("{" + path.value() + "}", arg.toString());
            return true;
        }
        return false;
    }

    private boolean parseQueryMap(Annotation annotation, Object arg) {
        Class<? extends Annotation> annotationType = annotation.annotationType();
        if (annotationType == Query.class) {
            Query query = (Query) annotation;
            // Stores the argument as is, null included. @QueryMap below copies every entry, with a
            // repeated key overwriting the earlier value.
            mQuery.put(query.value(), arg);
            return true;
        } else if (annotationType == QueryMap.class) {
            if (!Map.class.isInstance(arg)) {
                throw new IllegalArgumentException("@QueryMap parameter type must be Map.");
            }
            mQuery.putAll((Map) arg);
        }

        return false;
    }

    private boolean parseBody(Annotation annotation, Object arg) {
        if (annotation.annotationType() == Body.class) {
            mBody = arg;
            return true;
        }

        return false;
    }

    private boolean parseFieldMap(Annotation annotation, Object arg) {
        Class<? extends Annotation> annotationType = annotation.annotationType();
        if (annotationType == Field.class) {
            Field field = (Field) annotation;
            // Form fields follow the same rules as query values: single values are stored as is,
            // and map entries overwrite earlier keys.
            mFields.put(field.value(), arg);
            return true;
        } else if (annotationType == FieldMap.class) {
            if (!Map.class.isInstance(arg)) {
                throw new IllegalArgumentException("@FieldMap parameter type must be Map.");
            }
            mFields.putAll((Map) arg);
        }

        return false;
    }

    private boolean parsePart(Annotation annotation, Object arg) {
        Class<? extends Annotation> annotationType = annotation.annotationType();
        if (annotationType == Part.class) {
            // @Part needs exactly a Part instance, while @PartMap needs a List whose elements are
            // added without checking their type.
            if (!MultipartFormDataContent.Part.class.isInstance(arg)) {
                throw new IllegalArgumentException("@Part parameter type must be MultipartFormDataContent.Part.");
            }
            mParts.add((MultipartFormDataContent.Part) arg);
            return true;
        } else if (annotationType == PartMap.class) {
            if (!List.class.isInstance(arg)) {
                throw new IllegalArgumentException("@PartMap parameter type must be List.");
            }
            mParts.addAll((List) arg);
        }

        return false;
    }

    private boolean parseStreaming(Annotation annotation, Object arg) {
        if (annotation.annotationType() == Streaming.class) {
            // A non-InputStream argument throws ClassCastException, while null is accepted and
            // leaves no stream.
            mInputStream = (InputStream) arg;
            return true;
        }
        return false;
    }

    private boolean parseHeaders(Annotation annotation, Object arg) {
        if (annotation.annotationType() == Header.class) {
            Header header = (Header)  annotation;
            // Calls toString on the argument, so a null header argument throws
            // NullPointerException.
            mHeaders.put(header.value(), arg.toString());
            return true;
        }
        return false;
    }

    /**
     * Takes the last declared parameter's generic type and asks Types for its
     * CachedRequestListener or RequestListener supertype, then returns the raw class of that
     * supertype's first type argument. A last parameter of type RequestListener<List<Foo>> yields
     * List. The result is null when there are no parameters or the supertype is not parameterized.
     */
    private Class getResponseType() {
        Class<?> cls = null;
        Type[] genericParameterTypes = mMethod.getGenericParameterTypes();
        int arrayLength = genericParameterTypes.length;

        if (arrayLength > 0) {
            Class<?> rawType;
            Class<?> listenerType;
            Type type;
            Type parameterizedType;
            type = genericParameterTypes[arrayLength - 1];
            rawType = Types.getRawType(type);
            if (CachedRequestListener.class.isAssignableFrom(rawType)) {
                listenerType = CachedRequestListener.class;
            } else {
                listenerType = RequestListener.class;
            }
            parameterizedType = Types.getSuperType(type, rawType, listenerType);
            if (parameterizedType instanceof ParameterizedType) {
                cls = Types.getRawType(Types.canonicalize(((ParameterizedType) parameterizedType).getActualTypeArguments()[0]));
            }

        }
        return cls;
    }

    public String getHttpMethod() {
        return mHttpMethod;
    }

    public Map<String, String> getEndpoints() {
        return mEndpoints;
    }

    public String getFinalUrl() {
        return mFinalUrl;
    }

    public int getPriority() {
        return mPriority;
    }

    public b_2 getRetryPolicy() {
        return mRetryPolicy;
    }

    /**
     * Returns the live map, which the next initializeArgumentsInfo clears and refills; getFields
     * behaves the same way.
     */
    public Map<? extends String, ?> getQuery() {
        return mQuery;
    }

    public HttpContentType getHttpContentType() {
        return mHttpContentType;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public CacheType getCacheType() {
        return mCacheType;
    }
    
    public long getCacheExpiryDuration() {
        return mCacheExpiryDuration;
    }

    public Object getBody() {
        return mBody;
    }

    public Map<? extends String, ?> getFields() {
        return mFields;
    }

    /**
     * A live list that is cleared at the start of each argument pass.
     */
    public List<MultipartFormDataContent.Part> getParts() {
        return mParts;
    }

    public InputStream getInputStream() {
        return mInputStream;
    }

    public Class<?> getResponseObjectType() {
        return mResponseObjectType;
    }

    public RequestListener getRequestListener() {
        return mRequestListener;
    }
}
