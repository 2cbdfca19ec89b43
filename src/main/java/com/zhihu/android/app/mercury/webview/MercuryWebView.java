/*
 * Engine-neutral web view contract: callers attach a WebClient and a WebChromeHandler, load or
 * preload URLs with optional extra headers, expose Java objects and run script, and query or set
 * recyclable and validity state.
 */
package com.zhihu.android.app.mercury.webview;

import android.view.View;
import android.webkit.ValueCallback;

import com.zhihu.android.app.mercury.web.AndroidWebView2;

import java.util.Map;

public interface MercuryWebView {

    void setWebViewClient(WebClient wc);

    void setWebChromeClient(WebChromeHandler wc);

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void preload(String url, Map<String, String> additionalHttpHeaders);

    void addJavascriptInterface(Object object, String name);

    View getView();

    String getTitle();

    void exit();

    String getUrl();

    void destroy();

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    void toBeRemoved();

    boolean toBeReuse();

    /**
     * Returns a boolean as well as taking one; callers should check what the implementation
     * reports instead of assuming the flag took effect.
     */
    boolean setRecyclable(boolean recyclable);

    boolean isRecyclable();

    void onResume();

    void setScrollCallbacks(ScrollCallbacks scrollCallbacks);

    void setIsOnAboutBlank(boolean isOnAboutBlank);

    boolean isValid();

    /**
     * Empty default, so implementations may ignore markers; ScrollMarker itself is deprecated.
     */
    default void addListener(ScrollCallbacks.ScrollMarker marker) {
    }

    void setActionModeListener(AndroidWebView2.ActionModeWebViewListener listener);




}
