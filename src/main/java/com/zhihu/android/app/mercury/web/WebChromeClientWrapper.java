/*
 * Adapts Android's WebChromeClient callbacks to a WebChromeHandler by forwarding each event and,
 * where the handler takes a view, passing the MercuryWebView given at construction in place of the
 * platform WebView. The handler may be null. In that case, boolean hooks return false and object
 * hooks return null, so WebView falls back to its own default behaviour. Permission requests are
 * denied instead of being left pending. Both references are set once in the constructor and never
 * reassigned.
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
import android.webkit.WebView;

import com.zhihu.android.app.mercury.webview.MercuryWebView;
import com.zhihu.android.app.mercury.webview.WebChromeHandler;

public class WebChromeClientWrapper extends WebChromeClient {
    /**
     * Handed to the handler in place of the WebView argument, so handler code only sees the
     * Mercury view.
     */
    private MercuryWebView mZhiHuWebView;
    /**
     * May be null; every callback checks it before forwarding.
     */
    private WebChromeHandler mClient;

    /**
     * The wrapper does not register itself; the caller still has to pass it to
     * WebView.setWebChromeClient for any callback to arrive.
     */
    public WebChromeClientWrapper(MercuryWebView webView, WebChromeHandler client) {
        mClient = client;
        mZhiHuWebView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mClient != null) {
            mClient.onProgressChanged(mZhiHuWebView, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mClient != null) {
            mClient.onReceivedTitle(mZhiHuWebView, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (mClient != null) {
            mClient.onReceivedIcon(mZhiHuWebView, icon);
        }

    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (mClient != null) {
            mClient.onReceivedTouchIconUrl(mZhiHuWebView, url, precomposed);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Forwards the full-screen custom view as given, not the web view, together with the
        // callback the handler must use to dismiss it.
        if (mClient != null)
            mClient.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (mClient != null)
            mClient.onHideCustomView();
    }



    /**
     * Returning false tells WebView no new window was created, so resultMsg is left unused when
     * there is no handler.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (mClient != null) {
            return mClient.onCreateWindow(mZhiHuWebView, isDialog, isUserGesture, resultMsg);
        }
        return false;
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (mClient != null)
            mClient.onRequestFocus(mZhiHuWebView);
    }

    @Override
    public void onCloseWindow(WebView view) {
        if (mClient != null)
            mClient.onCloseWindow(mZhiHuWebView);
    }

    /**
     * For the four JS dialog hooks, false lets WebView show its own dialog, while true means the
     * handler took over and must confirm or cancel the result itself.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (mClient != null) {
            return mClient.onJsAlert(mZhiHuWebView, url, message, result);
        }
        return false;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (mClient != null) {
            return mClient.onJsConfirm(mZhiHuWebView, url, message, result);
        }
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (mClient != null) {
            return mClient.onJsPrompt(mZhiHuWebView, url, message, defaultValue, result);
        }
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (mClient != null) {
            return mClient.onJsBeforeUnload(mZhiHuWebView, url, message, result);
        }
        return false;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (mClient != null) {
            mClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (mClient != null) {
            mClient.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * Ensures the request is always settled: it is denied when no handler exists or when the
     * handler returns false, so only a true return leaves granting or denying to the handler.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (mClient != null) {
            boolean result = mClient.onPermissionRequest(request);
            if (!result)
                request.deny();
        } else {
            request.deny();
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (mClient != null) {
            // Hands the handler a new ConsoleMessage built from the same text, source id and line
            // number, with the level found by its enum name, rather than the platform's own
            // object.
            return mClient.onConsoleMessage(new ConsoleMessage(consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber(), ConsoleMessage.MessageLevel.valueOf(consoleMessage.messageLevel().name())));
        }
        return false;
    }

    /**
     * A null poster or progress view makes WebView use its built-in defaults.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        if (mClient != null) {
            return mClient.getDefaultVideoPoster();
        }
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mClient != null) {
            return mClient.getVideoLoadingProgressView();
        }
        return null;
    }

    /**
     * With no handler the callback is never called, so WebView gets no visited-history entries.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (mClient != null) {
            mClient.getVisitedHistory(callback);
        }
    }

    @Deprecated
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        if (mClient != null) {
            mClient.openFileChooser(uploadMsg, false);
        }
    }

    @Deprecated
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        if (mClient != null) {
            mClient.openFileChooser(uploadMsg, false);
        }
    }

    @Deprecated
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mClient != null) {
            mClient.openFileChooser(uploadMsg, false);
        }
    }

    /**
     * The handler gets the platform's FileChooserParams unchanged. Returning false reports that no
     * chooser was shown.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mClient != null) {
            return mClient.onShowFileChooser(mZhiHuWebView, filePathCallback, fileChooserParams);
        }
        return false;
    }
}
