/*
 * Forms one link in a chain of WebChromeHandler objects. Each link holds at most one next handler
 * in mClient. bindClient appends at the chain's end, and exit tears the chain down from the far
 * end back. Each callback goes only to the next handler, which decides whether to pass it further.
 * Its answer comes back unchanged.
 */
package com.zhihu.android.app.mercury.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.zhihu.android.app.mercury.webview.MercuryWebView;
import com.zhihu.android.app.mercury.webview.WebChromeHandler;

/**
 * The base chrome handler of every H5 page. Like ZhihuWebViewClient it forwards each callback to
 * the bound handler in mClient; with none bound it returns a neutral default: false, null, or
 * nothing at all.
 */
public class ZhihuWebChromeClient implements WebChromeHandler {

    /**
     * The next handler in the chain, or null before any bind and after exit. It is protected so
     * subclasses can call it directly.
     */
    protected WebChromeHandler mClient;

    /**
     * A second bind is passed down the chain instead of replacing mClient.
     */
    @Override
    public void bindClient(WebChromeHandler client) {
        if (mClient != null) {
            // Binding A, then B, then C to this object gives this → A → B → C, provided each
            // handler passes bindClient on the same way.
            mClient.bindClient(client);
        } else {
            mClient = client;
        }
    }

    /**
     * Exits the rest of the chain, then unbinds.
     */
    @Override
    public void exit() {
        if (mClient != null) {
            // The next link exits before this one drops it, so every handler along the chain gets
            // its exit call. A second exit with nothing bound does nothing.
            mClient.exit();
            mClient = null;
        }
    }

    @Override
    public void onProgressChanged(MercuryWebView wv, int newProgress) {
        if (mClient != null) {
            mClient.onProgressChanged(wv, newProgress);
        }
    }

    @Override
    public boolean onJsPrompt(MercuryWebView wv, String url, String message, String defaultValue, JsPromptResult result) {
        if (mClient != null) {
            return mClient.onJsPrompt(wv, url, message, defaultValue, result);
        }
        // As in WebChromeClient, false means the prompt was not handled here, so the web view
        // falls back to its own behavior.
        return false;
    }

    @Override
    public boolean onJsAlert(MercuryWebView wv, String url, String message, JsResult result) {
        if (mClient != null) {
            return mClient.onJsAlert(wv, url, message, result);
        }
        return false;
    }

    @Override
    public boolean onJsConfirm(MercuryWebView wv, String url, String message, JsResult result) {
        if (mClient != null) {
            return mClient.onJsConfirm(wv, url, message, result);
        }
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(MercuryWebView wv, String url, String message, JsResult result) {
        if (mClient != null) {
            return mClient.onJsBeforeUnload(wv, url, message, result);
        }
        return false;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (mClient != null) {
            return mClient.onConsoleMessage(consoleMessage);
        }
        // False leaves the console message to its default handling.
        return false;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (mClient != null) {
            // With no handler, the custom view is not shown and its callback is never invoked.
            mClient.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (mClient != null) {
            mClient.onHideCustomView();
        }
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (mClient != null) {
            mClient.getVisitedHistory(callback);
        }
    }

    @Override
    public void onRequestFocus(MercuryWebView wv) {
        if (mClient != null) {
            mClient.onRequestFocus(wv);
        }
    }

    @Override
    public void onCloseWindow(MercuryWebView wv) {
        if (mClient != null) {
            mClient.onCloseWindow(wv);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(MercuryWebView wv, String url, boolean precomposed) {
        if (mClient != null) {
            mClient.onReceivedTouchIconUrl(wv, url, precomposed);
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (mClient != null) {
            return mClient.getDefaultVideoPoster();
        }
        // Null asks the web view to use its own default poster.
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mClient != null) {
            return mClient.getVideoLoadingProgressView();
        }
        return null;
    }

    @Override
    public boolean onShowFileChooser(MercuryWebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (mClient != null) {
            return mClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        // False tells the web view this chooser request was not taken; filePathCallback is not
        // invoked here.
        return false;
    }

    @Override
    public boolean onCreateWindow(MercuryWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (mClient != null) {
            return mClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        // False declines the new window, and resultMsg is not sent from here.
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback uploadFile, boolean acceptMultiple) {
        if (mClient != null) {
            mClient.openFileChooser(uploadFile, acceptMultiple);
        }
    }

    @Override
    public void onReceivedTitle(MercuryWebView view, String title) {
        if (mClient != null) {
            mClient.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(MercuryWebView view, Bitmap icon) {
        if (mClient != null) {
            mClient.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (mClient != null) {
            mClient.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (mClient != null) {
            // With no handler, the geolocation callback is never invoked, so the origin gets
            // neither a grant nor a refusal from this link.
            mClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public boolean onPermissionRequest(PermissionRequest request) {
        if (mClient != null) {
            return mClient.onPermissionRequest(request);
        }
        // With no handler bound, the request is neither granted nor denied here.
        return false;
    }
}
