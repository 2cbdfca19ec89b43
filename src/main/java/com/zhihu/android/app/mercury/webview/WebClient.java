/*
 * WebViewClient-style callbacks typed against MercuryWebView, extended with a JS bridge getter,
 * onLoadUrl taking a MercuryRequest, resource size reporting, response data passed as string maps
 * and a generic onWebViewEvent with an int code and extra object; bindClient links another
 * WebClient, while exit and onDestroy are teardown hooks.
 */
package com.zhihu.android.app.mercury.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.zhihu.android.app.mercury.web.MercuryRequest;

import java.util.HashMap;

public interface WebClient {

    String getJSBridge();

    void bindClient(WebClient client);

    void exit();

    void onLoadUrl(MercuryRequest mr);

    void doUpdateVisitedHistory(MercuryWebView view, String url, boolean isReload);

    void onResourceFinishLoad(MercuryWebView view, String url, long size);

    boolean shouldOverrideKeyEvent(MercuryWebView view, KeyEvent key);

    void onUnhandledKeyEvent(MercuryWebView view, KeyEvent event);

    /**
     * The String overload mirrors WebViewClient's deprecated form; the WebResourceRequest overload
     * also carries method, headers and frame information.
     */
    @Deprecated
    WebResourceResponse shouldInterceptRequest(MercuryWebView view, String url);

    WebResourceResponse shouldInterceptRequest(MercuryWebView view, WebResourceRequest request);

    void onLoadResource(MercuryWebView view, String url);

    /**
     * Response data arrives as a string-to-string HashMap; this variant returns a decision, while
     * onResourceResponse returns nothing.
     */
    boolean shouldInterceptResponse(MercuryWebView view, HashMap<String, String> map);

    void onResourceResponse(MercuryWebView view, HashMap<String, String> map);

    boolean shouldOverrideUrlLoading(MercuryWebView view, WebResourceRequest request);

    boolean shouldOverrideUrlLoading(MercuryWebView view, String url);

    /**
     * Defaults to false, which in the WebViewClient convention leaves the load to the view, so
     * implementations that ignore frame redirects need not override it.
     */
    default boolean shouldOverrideUrlLoading(MercuryWebView view, String url, boolean isFrameRedirect) {
        return false;
    }

    void onPageStarted(MercuryWebView view, String url, Bitmap icon);

    void onPageFinished(MercuryWebView view, String url);

    void onPageCommitVisible(MercuryWebView view, String url);

    /**
     * Legacy overload with an int code and a plain description; the next overload carries the
     * request and a WebResourceError.
     */
    void onReceivedError(MercuryWebView view, int errorCode, String description, String failingUrl);

    void onReceivedError(MercuryWebView view, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(MercuryWebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    void onFormResubmission(MercuryWebView view, Message dontResend, Message resend);

    void onScaleChanged(MercuryWebView view, float oldScale, float newScale);

    void onReceivedLoginRequest(MercuryWebView view, String realm, String account, String args);

    /**
     * No SslErrorHandler is passed, unlike WebViewClient.onReceivedSslError, so this call receives
     * no handle for proceeding or cancelling.
     */
    void onReceivedSslError(MercuryWebView view, SslError error);

    void onReceivedHttpAuthRequest(MercuryWebView view, String host, String realm);

    void onDestroy();

    void onWebViewEvent(MercuryWebView view, int evt, Object extra);

    default void setNewApi(boolean value) {
    }
}
