package com.zhihu.android.auth;

/**
 * Receives exactly one outcome per request: a body, an HTTP error or an exception.
 */
interface ResultCallback {
    void onError(int code, String errorBody);

    void onException(Exception exception);

    void onResponse(String response);
}
