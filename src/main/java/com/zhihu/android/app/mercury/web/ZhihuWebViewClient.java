/*
 * Wraps one WebClient delegate and forwards each web-view hook to it. Each hook checks for the
 * delegate first. With none bound, boolean hooks answer false and response or string hooks answer
 * null. A new-API flag is kept here and pushed to the delegate whenever it changes or a client is
 * bound. That flag picks which URL-override overload the request-based callback uses. onDestroy
 * and exit destroy and drop the delegate, after which every hook falls back to its default.
 */
package com.zhihu.android.app.mercury.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.zhihu.android.app.mercury.webview.MercuryWebView;
import com.zhihu.android.app.mercury.webview.WebClient;
import com.zhihu.android.app.mercury.webview.WebPage;

import java.util.HashMap;

public class ZhihuWebViewClient implements WebClient {

    /**
     * The next client in line: null until bindClient runs, and null again after onDestroy or exit.
     */
    protected WebClient mClient;
    /**
     * Mirrors the value given to setNewApi. It is copied onto each client passed to bindClient and
     * onto the current delegate.
     */
    protected boolean isNewApi = false;

    public ZhihuWebViewClient() {

    }

    @Deprecated
    private WebPage mPage;

    @Deprecated
    public ZhihuWebViewClient(WebPage webPage) {
        mPage = webPage;
    }

    @Override
    public void bindClient(WebClient client) {
        // When a delegate already exists, the new client is handed to that delegate's bindClient
        // instead of replacing it, so the first client stays bound and decides where the second
        // one goes.
        if (mClient != null) {
            mClient.bindClient(client);
        } else {
            mClient = client;
        }
        // The client passed in gets this wrapper's flag even when it was handed further down, so a
        // flag set before binding still reaches it.
        client.setNewApi(isNewApi);
    }

    @Override
    public void onLoadUrl(MercuryRequest request) {
        if (mClient != null) {
            mClient.onLoadUrl(request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(MercuryWebView view, String url, boolean isRedirect) {
        if (mClient != null) {
            return mClient.shouldOverrideUrlLoading(view, url, isRedirect);
        } else {
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(MercuryWebView view, String url) {
        if (mClient != null) {
            return mClient.shouldOverrideUrlLoading(view, url);
        } else {
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(MercuryWebView view, WebResourceRequest request) {
        if (isNewApi()) {
            if (mClient != null) {
                return mClient.shouldOverrideUrlLoading(view, request);
            } else {
                return false;
            }
        } else {
            if (mClient != null) {
                return mClient.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        }
        // Reached only when the flag is off and no delegate is bound.
        return false;
    }

    @Override
    public void onPageStarted(MercuryWebView view, String url, Bitmap favicon) {
        if (mClient != null) {
            mClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(MercuryWebView view, String url) {
        if (mClient != null) {
            mClient.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(MercuryWebView view, String url) {
        if (mClient != null) {
            mClient.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageCommitVisible(MercuryWebView view, String url) {
        if (mClient != null) {
            mClient.onPageCommitVisible(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(MercuryWebView view, WebResourceRequest request) {
        // Null with no delegate, so no replacement response is supplied.
        if (mClient != null) {
            return mClient.shouldInterceptRequest(view, request);
        } else {
            return null;
        }
    }

    @Override
    @Deprecated
    public WebResourceResponse shouldInterceptRequest(MercuryWebView view, String url) {
        if (mClient != null) {
            return mClient.shouldInterceptRequest(view, url);
        } else {
            return null;
        }
    }

    @Override
    public void onReceivedError(MercuryWebView view, int errorCode, String description, String failingUrl) {
        if (mClient != null) {
            mClient.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(MercuryWebView view, WebResourceRequest request, WebResourceError error) {
        if (mClient != null) {
            mClient.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(MercuryWebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (mClient != null) {
            mClient.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public boolean shouldInterceptResponse(MercuryWebView view, HashMap<String, String> headers) {
        if (mClient != null) {
            return mClient.shouldInterceptResponse(view, headers);
        } else {
            return false;
        }
    }

    @Override
    public void onWebViewEvent(MercuryWebView webview, int eventType, Object data) {
        if (mClient != null) {
            mClient.onWebViewEvent(webview, eventType, data);
        }
    }

    @Override
    public void onFormResubmission(MercuryWebView view, Message dontResend, Message resend) {
        if (mClient != null) {
            mClient.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void doUpdateVisitedHistory(MercuryWebView view, String url, boolean isReload) {
        if (mClient != null) {
            mClient.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onReceivedSslError(MercuryWebView view, SslError error) {
        if (mClient != null) {
            mClient.onReceivedSslError(view, error);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(MercuryWebView view, String host, String realm) {
        if (mClient != null) {
            mClient.onReceivedHttpAuthRequest(view, host, realm);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(MercuryWebView view, KeyEvent event) {
        if (mClient != null) {
            return mClient.shouldOverrideKeyEvent(view, event);
        } else {
            return false;
        }
    }

    @Override
    public void onUnhandledKeyEvent(MercuryWebView view, KeyEvent event) {
        if (mClient != null) {
            mClient.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public void onScaleChanged(MercuryWebView view, float oldScale, float newScale) {
        if (mClient != null) {
            mClient.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedLoginRequest(MercuryWebView view, String realm, String account, String args) {
        if (mClient != null) {
            mClient.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public String getJSBridge() {
        if (mClient != null) {
            return mClient.getJSBridge();
        }
        return null;
    }

    @Override
    public void onResourceResponse(MercuryWebView view, HashMap<String, String> requestHeaders) {
        if (mClient != null) {
            mClient.onResourceResponse(view, requestHeaders);
        }
    }

    @Override
    public void onResourceFinishLoad(MercuryWebView view, String url, long timeUs) {
        if (mClient != null) {
            mClient.onResourceFinishLoad(view, url, timeUs);
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the delegate before dropping the reference. It does nothing when no delegate is
        // bound, so repeated calls are harmless.
        if (mClient != null) {
            mClient.onDestroy();
            mClient = null;
        }
    }

    @Override
    public void exit() {
        mClient.onDestroy();
        mClient = null;
    }

    @Override
    public void setNewApi(boolean isNewApi) {
        // The flag is stored first, then forwarded to the delegate. If the delegate is another
        // wrapper like this one, it passes the value on in turn.
        this.isNewApi = isNewApi;
        if (mClient != null) {
            mClient.setNewApi(this.isNewApi);
        }
    }

    public boolean isNewApi() {
        return isNewApi;
    }

}
