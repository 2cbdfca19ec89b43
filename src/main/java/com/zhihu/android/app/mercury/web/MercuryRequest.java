package com.zhihu.android.app.mercury.web;

import java.util.Map;

/**
 * A URL and its extra HTTP headers on their way to the web view; H5PageImpl loads what it holds.
 */
public class MercuryRequest {
    private String url;
    private Map<String, String> headers;

    public MercuryRequest(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
