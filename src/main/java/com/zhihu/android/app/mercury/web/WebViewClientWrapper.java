/*
 * Adapts Android's WebViewClient callbacks to a WebClient by forwarding each one with the
 * MercuryWebView given at construction in place of the platform WebView. With no client, each hook
 * returns the value that tells WebView to act on its own. Request interception is wrapped so any
 * Throwable from the client is logged and turned into a null response. For SSL and HTTP-auth
 * events, the platform default runs first and the client only sees the details, not the handler.
 */
package com.zhihu.android.app.mercury.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhihu.android.app.mercury.webview.MercuryWebView;
import com.zhihu.android.app.mercury.webview.WebClient;

public class WebViewClientWrapper extends WebViewClient {
    private MercuryWebView mZhiHuWebView;
    private WebClient mZhiHuWebVIewClient;

    public WebViewClientWrapper(MercuryWebView webView, WebClient client) {
        mZhiHuWebView = webView;
        mZhiHuWebVIewClient = client;
    }


    /**
     * False lets WebView load the URL itself; the two overloads cover the string form and the
     * WebResourceRequest form.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (mZhiHuWebVIewClient != null) {
            return mZhiHuWebVIewClient.shouldOverrideUrlLoading(mZhiHuWebView, url);
        } else {
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (mZhiHuWebVIewClient != null) {
            return mZhiHuWebVIewClient.shouldOverrideUrlLoading(mZhiHuWebView, webResourceRequest);
        } else {
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (mZhiHuWebVIewClient != null) {
            mZhiHuWebVIewClient.onPageStarted(mZhiHuWebView, url, favicon);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        if (mZhiHuWebVIewClient != null) {
            mZhiHuWebVIewClient.onPageCommitVisible(mZhiHuWebView, url);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (mZhiHuWebVIewClient != null) {
            mZhiHuWebVIewClient.onPageFinished(mZhiHuWebView, url);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        if (mZhiHuWebVIewClient != null) {
            mZhiHuWebVIewClient.onLoadResource(mZhiHuWebView, url);
        }
    }

    /**
     * Catching Throwable keeps client failures from escaping into WebView's loader. The URL and
     * message are logged, and null makes WebView fetch the resource from the network as usual.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        try{
            if (mZhiHuWebVIewClient != null) {
                return mZhiHuWebVIewClient.shouldInterceptRequest(mZhiHuWebView, url);
            } else {
                return null;
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
            WebUtil.e("shouldInterceptRequest throw Throwable",url);
            WebUtil.e("shouldInterceptRequest throw Throwable",throwable.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Same guard for the request-object form, which exists from API 21. The URL is taken from the
     * request for the log line.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try{
            if (mZhiHuWebVIewClient != null) {
                return mZhiHuWebVIewClient.shouldInterceptRequest(mZhiHuWebView, webResourceRequest);
            } else {
                return null;
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
            WebUtil.e("shouldInterceptRequest throw Throwable",webResourceRequest.getUrl().toString());
            WebUtil.e("shouldInterceptRequest throw Throwable",throwable.getLocalizedMessage());
        }
        return null;
    }



    /**
     * Both error overloads are forwarded, so a client may see the deprecated form and the
     * request-based form for the same failure.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (mZhiHuWebVIewClient != null) {
            mZhiHuWebVIewClient.onReceivedError(mZhiHuWebView, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (mZhiHuWebVIewClient != null) {
            mZhiHuWebVIewClient.onReceivedError(mZhiHuWebView, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (mZhiHuWebVIewClient != null) {
            mZhiHuWebVIewClient.onReceivedHttpError(mZhiHuWebView, request, errorResponse);
        }
    }

    /**
     * super is not called, so the two pending messages are left to the client; with no client,
     * neither is sent.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (mZhiHuWebVIewClient != null) {
            mZhiHuWebVIewClient.onFormResubmission(mZhiHuWebView, dontResend, resend);
        }

    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (mZhiHuWebVIewClient != null)
            mZhiHuWebVIewClient.doUpdateVisitedHistory(mZhiHuWebView, url, isReload);
    }

    /**
     * super runs before the client is told, and by default it cancels the load. The client gets
     * only the SslError, so it cannot choose to proceed.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        if (mZhiHuWebVIewClient != null)
            mZhiHuWebVIewClient.onReceivedSslError(mZhiHuWebView, error);

    }

    /**
     * As with SSL, the default runs first and cancels the request; the client is told only the
     * host and realm.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                          String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);

        if (mZhiHuWebVIewClient != null)
            mZhiHuWebVIewClient.onReceivedHttpAuthRequest(mZhiHuWebView, host, realm);
    }


    /**
     * False lets WebView handle the key itself, both when there is no client and when the client
     * declines.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        if (mZhiHuWebVIewClient != null)
            return mZhiHuWebVIewClient.shouldOverrideKeyEvent(mZhiHuWebView, event);
        else
            return false;
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (mZhiHuWebVIewClient != null)
            mZhiHuWebVIewClient.onUnhandledKeyEvent(mZhiHuWebView, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (mZhiHuWebVIewClient != null)
            mZhiHuWebVIewClient.onScaleChanged(mZhiHuWebView, oldScale, newScale);
    }

}
