/*
 * WebChromeClient-style callbacks typed against MercuryWebView instead of the platform WebView,
 * covering page dialogs, console output, progress, custom views, file choosers, new windows,
 * icons, titles and permission prompts; bindClient links another handler of the same type and exit
 * is the teardown hook.
 */
package com.zhihu.android.app.mercury.webview;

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

public interface WebChromeHandler {

    void bindClient(WebChromeHandler client);

    void exit();

    void onProgressChanged(MercuryWebView wv, int newProgress);

    /**
     * Mirrors WebChromeClient.onJsPrompt, where returning true obliges the handler to confirm or
     * cancel the JsPromptResult itself.
     */
    boolean onJsPrompt(MercuryWebView wv, String url, String message, String defaultValue, JsPromptResult result);

    boolean onJsAlert(MercuryWebView wv, String url, String message, JsResult result);

    boolean onJsConfirm(MercuryWebView wv, String url, String message, JsResult result);

    boolean onJsBeforeUnload(MercuryWebView wv, String url, String message, JsResult result);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    void getVisitedHistory(ValueCallback<String[]> callback);

    void onRequestFocus(MercuryWebView wv);

    void onCloseWindow(MercuryWebView wv);

    void onReceivedTouchIconUrl(MercuryWebView wv, String url, boolean precomposed);

    Bitmap getDefaultVideoPoster();

    View getVideoLoadingProgressView();

    /**
     * As in WebChromeClient.onShowFileChooser, a true return means filePathCallback must be
     * invoked later, with null to cancel.
     */
    boolean onShowFileChooser(MercuryWebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    /**
     * resultMsg follows the WebChromeClient.onCreateWindow contract, in which the new web view is
     * passed back through that message.
     */
    boolean onCreateWindow(MercuryWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    /**
     * Takes a raw ValueCallback and an acceptMultiple flag, unlike the typed Uri[] callback of
     * onShowFileChooser.
     */
    void openFileChooser(ValueCallback uploadFile, boolean acceptMultiple);

    void onReceivedTitle(MercuryWebView view, String title);

    void onReceivedIcon(MercuryWebView view, Bitmap icon);

    void onGeolocationPermissionsHidePrompt();

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    /**
     * Returns a boolean, whereas WebChromeClient.onPermissionRequest is void.
     */
    boolean onPermissionRequest(PermissionRequest request);
}
