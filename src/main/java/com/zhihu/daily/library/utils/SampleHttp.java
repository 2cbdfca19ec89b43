/*
 * Sends the library's HTTP requests through one lazily created Volley queue shared by all callers.
 * Every request method does nothing for a null or empty URL and otherwise adds an X-Resolution
 * header built once from DailySplash. Responses reach the given listeners;
 * executeGetRequestAndIgnoreResponse discards them, and executeTimeoutRequest also sets a custom
 * timeout.
 */
package com.zhihu.daily.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

public class SampleHttp {
    private static RequestQueue sRequestQueue = null;
    private static Map<String, String> header = null;

    /**
     * Synchronized so concurrent first calls cannot create two queues; the first caller's context
     * creates the queue.
     */
    private synchronized static RequestQueue getDefaultRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context);
        }

        return sRequestQueue;
    }

    /**
     * GET whose two listeners are empty, so its success and failure are both ignored.
     */
    public static void executeGetRequestAndIgnoreResponse(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    return getSplashDefaultHeader();
                }
            };
            getDefaultRequestQueue(context).add(stringRequest);
        }
    }

    public static void executeGetRequest(Context context, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {

        // A null or empty URL queues nothing, so neither listener is called.
        if (!TextUtils.isEmpty(url)) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, listener, errorListener) {
                @Override
                public Map<String, String> getHeaders() {
                    return getSplashDefaultHeader();
                }
            };
            getDefaultRequestQueue(context).add(stringRequest);
        }
    }

    /**
     * Max width and height of 0 make Volley decode the image at full size without scaling; a null
     * or empty URL queues nothing, so a future waiting on it never completes.
     */
    public static void executeImageDownloadRequest(Context context, String url, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        if (!TextUtils.isEmpty(url)) {
            ImageRequest imageRequest = new ImageRequest(url,
                    listener, 0, 0, null,
                    errorListener) {
                @Override
                public Map<String, String> getHeaders() {
                    return getSplashDefaultHeader();
                }
            };
            getDefaultRequestQueue(context).add(imageRequest);
        }
    }

    /**
     * GET request whose first attempt times out after timeout milliseconds.
     */
    public static void executeTimeoutRequest(Context context, String url, int timeout, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        if (!TextUtils.isEmpty(url)) {
            StringRequest request = new StringRequest(url, listener, errorListener) {
                @Override
                public Map<String, String> getHeaders() {
                    return getSplashDefaultHeader();
                }
            };
            // One retry with backoff multiplier 1.0: Volley adds timeout times the multiplier
            // before retrying, so 2000 ms becomes 4000 ms on the retry.
            request.setRetryPolicy(new DefaultRetryPolicy(timeout, 1, 1.0f));
            getDefaultRequestQueue(context).add(request);
        }

    }

    /**
     * Built on first use and then cached, so DailySplash has to be configured before the first
     * request, and later configuration changes do not alter the header.
     */
    private synchronized static Map getSplashDefaultHeader() {
        if (header == null) {
            header = new ArrayMap();
            header.put("X-Resolution", DailySplash.getResolution());
        }
        return header;
    }
}
