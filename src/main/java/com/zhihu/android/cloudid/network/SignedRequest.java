/*
 * Builds a form-encoded HTTP request from a parameter map, signs it and executes it synchronously
 * on a shared OkHttp client. send first turns the params into a FormBody. It then derives a
 * signature from that body's fields, three header values and the configured key, secret and nonce
 * through CloudIDHelper. The signature is written into the caller's headers map as
 * x-req-signature. All non-null headers are then copied onto the request, and the call blocks
 * until the response arrives. The setters must be called before send, and headers must be non-null
 * because send writes into that map.
 */
package com.zhihu.android.cloudid.network;

import android.text.TextUtils;

import com.zhihu.android.api.net.OkHttpFamily;
import com.zhihu.android.cloudid.CloudIDHelper;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SignedRequest {
    private String url;
    private Map<String, Object> params;
    private Map<String, String> headers;
    private String signKey;
    private String signSecret;
    private String signNonce;

    public SignedRequest setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    public SignedRequest setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public SignedRequest setSecrets(String signKey, String signSecret, String signNonce) {
        this.signKey = signKey;
        this.signSecret = signSecret;
        this.signNonce = signNonce;
        return this;
    }

    public SignedRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Order matters: the body must exist before it can be signed, and the signature must be in
     * headers before addHeaders copies them onto the request, or the request would leave without
     * x-req-signature.
     */
    public Response send(int method) throws IOException {
        FormBody body = buildFormBody(params);

        Request.Builder reqBuilder = null;
        // Values 1 and 2 give the body to different builder calls; any other value leaves
        // reqBuilder null and triggers the exception below, after the body has already been built.
        switch (method) {
            case 1:
                reqBuilder = new Request.Builder().a(body);
                break;
            case 2:
                reqBuilder = new Request.Builder().b(body);
                break;
        }
        if (reqBuilder != null) {
            reqBuilder.a(url);
        } else
            throw new IllegalArgumentException("method is not 1 or 2");

        String signature = buildSignature(headers, body);
        // Writes into the map the caller supplied, so after send that caller's map also contains
        // the signature.
        headers.put("x-req-signature", signature);
        addHeaders(headers, reqBuilder);
        Request req = reqBuilder.build();

        OkHttpClient client = getClient();
        // execute() blocks the calling thread until the response arrives, so on Android this must
        // run off the main thread; the caller owns the returned Response and must consume or close
        // it.
        return client.newCall(req).execute();
    }

    // signs the form fields together with the sign version, app id and request time headers
    private String buildSignature(Map<String, String> headers, FormBody formBody) {
        // With no headers there is nothing to take the version, app id and time from, so an empty
        // signature is returned.
        if (this.headers != null) {
            String signatureVersion = headers.get("x-sign-version");
            String keyA = this.signKey;
            String keyB = this.signSecret;
            // Because the params come from a TreeMap, the body's fields and therefore this string
            // are in sorted key order, giving the same input to the signature for the same values.
            String queryUrl = buildQueryString(formBody);
            String appId = headers.get("x-app-id");
            String requestTime = headers.get("x-req-ts");
            String nonce = this.signNonce;

            // Arguments are positional; the signature depends on this exact order of version, key,
            // secret, query string, app id, time and nonce.
            return CloudIDHelper.getInstance().encrypt(signatureVersion, keyA, keyB, queryUrl, appId, requestTime, nonce);
        }
        return "";
    }

    private OkHttpClient getClient() {
        return OkHttpFamily.apiClient;
    }

    /**
     * Returns null for null params. Otherwise it drops null values and empty strings and converts
     * other values with String.valueOf. For example, {app_build: "", nt_st: 1, oaid: null} yields
     * only the field nt_st=1.
     */
    private FormBody buildFormBody(Map<String, Object> params) {
        if (params == null)
            return null;

        FormBody.Builder builder = new FormBody.Builder();
        Set<Map.Entry<String, Object>> entrySet = params.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                continue;
            } else if (value instanceof String) {
                String v = (String) value;
                if (!TextUtils.isEmpty(v)) {
                    builder.a(key, v);
                }
            } else {
                String v = String.valueOf(value);
                builder.a(key, v);
            }
        }
        return builder.build();
    }

    /**
     * Header values that are null are skipped, e.g. an unset app id leaves out x-app-id even
     * though buildSignature still receives that null.
     */
    private void addHeaders(Map<String, String> headers, Request.Builder req) {
        if (headers != null && !headers.isEmpty()) {
            Set<Map.Entry<String, String>> headersSet = headers.entrySet();
            for (Map.Entry<String, String> header : headersSet) {
                String key = header.getKey();
                Object value = header.getValue();
                if (value == null) {
                    continue;
                } else {
                    String v = String.valueOf(value);
                    req.b(key, v);
                }
            }
        }
    }

    // joins the form fields as name=value pairs separated by "&"
    private String buildQueryString(FormBody formBody) {
        // The first flag keeps a leading "&" off; e.g. fields nt_st=1 and ph_br=X give
        // "nt_st=1&ph_br=X", and a body with no fields gives "".
        StringBuilder builder = new StringBuilder();
        int size = formBody.size();
        boolean first = true;
        for (int i = 0; i < size; i++) {
            String name = formBody.b(i);
            String value = formBody.c(i);
            if (first) {
                first = false;
            } else {
                builder.append("&");
            }
            builder.append(name);
            builder.append("=");
            builder.append(value);
        }
        return builder.toString();
    }

}
