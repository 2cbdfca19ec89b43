/*
 * Wraps a themed WebView subclass behind the MercuryWebView interface, passing most calls straight
 * to that inner view and adding a lifecycle for keeping views around between pages. A caller can
 * preload a URL, and a later loadUrl of the same URL is skipped once, using the preloadInt counter
 * that preload, loadUrl and exit share. exit detaches the view from its parent, toBeRemoved and
 * toBeReuse reset it to about:blank, and destroy tears it down for good, after which isValid
 * reports false and evaluateJavascript does nothing. Scroll events from the inner view go to a
 * list of registered callbacks that grows with setScrollCallbacks and is emptied on exit and
 * destroy.
 */
package com.zhihu.android.app.mercury.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;

import java.util.Map;

public class AndroidWebView2 implements com.zhihu.android.app.mercury.webview.MercuryWebView {
    /**
     * Created once in the constructor around the inner view's settings, and returned by
     * getSettings.
     */
    private com.zhihu.android.app.mercury.webview.WebSettings2 webSettings;
    /**
     * Listeners that get scroll events from the inner view; null until the first one is added, and
     * set back to null by clearScrollCallbacks.
     */
    private java.util.List<com.zhihu.android.app.mercury.webview.ScrollCallbacks> mCallbacks;
    /**
     * Changed only through setIsOnAboutBlank; toBeReuse returns it and counts a hit or a miss from
     * it.
     */
    private boolean mIsOnAboutBlank;
    private boolean mIsRecyclable = false;
    /**
     * Controls whether a same-URL loadUrl is skipped: preload sets it to 1, a real load sets it to
     * 0, a skip lowers it from 1 to 0, and each exit that detaches the view adds 1.
     */
    private int preloadInt;
    /**
     * Bound to the main looper, so the delayed history clear in toBeRemoved runs on the UI thread.
     */
    private android.os.Handler mHandler;
    private com.zhihu.android.app.mercury.web.WebViewS webView;
    /**
     * Set only by destroy and never cleared, so a destroyed wrapper stays invalid.
     */
    private boolean isDestroy;
    /**
     * Static, so hit and miss count toBeReuse results across every instance in the process.
     */
    private static int hit = 0;
    private static int miss = 0;

    /**
     * Callbacks for text-selection action modes, handed to the inner view by
     * setActionModeListener; exit clears the listener by passing null.
     */
    public interface ActionModeWebViewListener {
        void onActionModeDestroy();

        void onActionModeShare();

        void onActionModeStart();

        boolean onCreateActionMode(ActionMode actionMode, Menu menu);

        /**
         * The default returns true, so the mode is prepared as it stands.
         */
        default boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return true;
        }

        /**
         * The default returns false, meaning the click was not handled here.
         */
        default boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }
    }

    public int getScrollY() {
        return this.webView.getScrollY();
    }

    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        return this.webView.dispatchKeyEvent(event);
    }

    @Override
    public void setActionModeListener(final ActionModeWebViewListener listener) {
        this.webView.setActionModeWebViewListener(listener);
    }

    public int computeVerticalScrollRange() {
        return this.webView.getVerticalScrollRange();
    }

    public android.graphics.Picture capturePicture() {
        return this.webView.capturePicture();
    }

    @Override
    @SuppressLint({"JavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        this.webView.addJavascriptInterface(object, name);
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    public void removeJavascriptInterface(String name) {
        this.webView.removeJavascriptInterface(name);
    }

    public void setWebContentsDebuggingEnabled(boolean enabled) {
        // Static WebView setting, so it turns debugging on or off for every WebView in the
        // process, not just this one.
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public void flingScroll(int velocityX, int velocityY) {
        this.webView.flingScroll(velocityX, velocityY);
    }

    public boolean zoomIn() {
        return this.webView.zoomIn();
    }

    public boolean zoomOut() {
        return this.webView.zoomOut();
    }

    public void setHorizontalScrollbarOverlay(boolean overlay) {
        this.webView.setHorizontalScrollbarOverlay(overlay);
    }

    public void setVerticalScrollbarOverlay(boolean overlay) {
        this.webView.setVerticalScrollbarOverlay(overlay);
    }

    public boolean overlayHorizontalScrollbar() {
        return this.webView.overlayHorizontalScrollbar();
    }

    public boolean overlayVerticalScrollbar() {
        return this.webView.overlayVerticalScrollbar();
    }

    public android.net.http.SslCertificate getCertificate() {
        return this.webView.getCertificate();
    }

    public void savePassword(String host, String username, String password) {
        this.webView.savePassword(host, username, password);
    }

    public void setHttpAuthUsernamePassword(String host, String realm, String username, String password) {
        this.webView.setHttpAuthUsernamePassword(host, realm, username, password);
    }

    public String[] getHttpAuthUsernamePassword(String host, String realm) {
        return this.webView.getHttpAuthUsernamePassword(host, realm);
    }

    @Override
    public void destroy() {
        // isDestroy is set before teardown starts, so isValid and evaluateJavascript already treat
        // the view as gone while the rest of this method runs.
        com.zhihu.android.app.mercury.web.WebUtil.d("preload","destroy" + getUrl() );
        this.isDestroy = true;
        this.webView.stopLoading();
        // The view is stopped, paused, cleared of history and scroll listeners before
        // WebView.destroy, which must come last because a destroyed WebView should not be called
        // again.
        this.webView.onPause();
        this.webView.clearHistory();
        clearScrollCallbacks();
        WebSettings settings = this.webView.getSettings();
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        this.webView.setVisibility(View.GONE);
        this.webView.removeAllViews();
        this.webView.destroyDrawingCache();
        this.webView.destroy();
    }

    @Override
    public void exit() {
        // The view is only removed and preloadInt only raised when it has a parent. A preloaded
        // page at preloadInt 1 becomes 2 here, so the next loadUrl of the same URL loads it again
        // instead of skipping it.
        if (this.webView.getParent() != null) {
            com.zhihu.android.app.mercury.web.WebUtil.d("preload","exit" + "==" + this.hashCode() );
            ((android.view.ViewGroup) this.webView.getParent()).removeView(this.webView);
            preloadInt = preloadInt + 1;
        }
        clearScrollCallbacks();
        this.webView.setActionModeWebViewListener(null);

    }

    @Override
    public void toBeRemoved() {
        // Does nothing unless the view is detached and not destroyed.
        if(!isValid()){
            return;
        }
        // The single-argument loadUrl goes straight to the inner view and skips the preloadInt
        // check.
        loadUrl("about:blank");
        com.zhihu.android.app.mercury.web.WebUtil.d("preload","toBeRemoved" + "==" + this.hashCode() );
        if (this.webView.getParent() != null) {
            ((android.view.ViewGroup) this.webView.getParent()).removeView(this.webView);
        }
        // History is cleared one second later on the main looper instead of right away, and the
        // lambda reads the webView field when it runs.
        mHandler.postDelayed(() -> webView.clearHistory(), 1000);

        // The clients and the named JavaScript bridge are detached so the idle view no longer
        // calls back into the page's handlers.
        this.webView.setWebViewClient(null);
        this.webView.setWebChromeClient(null);
        this.webView.removeJavascriptInterface("zhihuNativeApp");

    }

    @Override
    public boolean toBeReuse() {
        // If the view is not already showing about:blank, a blank load is started and logged as an
        // error, but the method keeps going instead of waiting for that load.
        if(!"about:blank".equals(webView.getUrl())){
            loadUrl("about:blank");
            com.zhihu.android.app.mercury.web.WebUtil.e("preload","toBeReuse" + " To Bad url is not about:blank" + "==" + this.hashCode() );
        }else{
            com.zhihu.android.app.mercury.web.WebUtil.d("preload","toBeReuse "+ "hashcode:" + this.hashCode() );

        }
        String size = webView.copyBackForwardList().getSize() + "";
        com.zhihu.android.app.mercury.web.WebUtil.d("preload","toBeReuse "+ "BackForwardList:" + size );

        // History is cleared right away here, unlike toBeRemoved, which waits a second.
        this.webView.clearHistory();
        if (!isOnAboutBlank()) {
            com.zhihu.android.app.mercury.web.WebUtil.d("preload","toBeReuse To Bad  about:blank is not finished");
        }
        // The result depends only on the flag set through setIsOnAboutBlank, not on the URL
        // checked above. For example, two calls with the flag true and one with it false leave hit
        // at 2 and miss at 1 across all instances.
        boolean isAboutBlank = isOnAboutBlank();
        if (isAboutBlank){
            hit += 1;
        }else{
            miss += 1;
        }
        com.zhihu.android.app.mercury.web.WebUtil.d("preload","toBeReuse"+": hit= " + hit+ ";miss="+miss );
        return isAboutBlank;
    }

    @Override
    public boolean setRecyclable(boolean isRecyclable) {
        this.mIsRecyclable = isRecyclable;
        // Returns the value it just stored, so the result always equals the argument.
        return this.mIsRecyclable;
    }

    @Override
    public boolean isRecyclable() {
        return this.mIsRecyclable;
    }

    @Override
    public void setIsOnAboutBlank(boolean isOnAssetsBlank) {
        this.mIsOnAboutBlank = isOnAssetsBlank;
    }

    public boolean isOnAboutBlank() {
        return this.mIsOnAboutBlank;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.webView.setNetworkAvailable(networkAvailable);
    }

    public boolean isPaused() {
        // Always false; this wrapper does not track onPause and onResume.
        return false;
    }

    public android.webkit.WebBackForwardList saveState(Bundle outState) {
        return this.webView.saveState(outState);
    }

    public android.webkit.WebBackForwardList restoreState(Bundle inState) {
        return this.webView.restoreState(inState);
    }

    @Override
    public void preload(String url, Map<String, String> additionalHttpHeaders) {
        // Sets the counter to 1 no matter what it held, so the next loadUrl of the same URL is
        // skipped once.
        preloadInt = 1;
        this.webView.loadUrl(url, additionalHttpHeaders);
        com.zhihu.android.app.mercury.web.WebUtil.d("preload","真的preload" + "==" + this.hashCode() );
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // url must not be null, since equals is called on it. When the inner view has no URL yet,
        // getUrl gives null, equals is false and the page loads. Example: preload("A") sets 1;
        // loadUrl("A") while the view shows A skips and drops to 0; another loadUrl("A") reloads.
        if(!url.equals(webView.getUrl())){
            this.webView.loadUrl(url, additionalHttpHeaders);
            com.zhihu.android.app.mercury.web.WebUtil.d("preload","do something !equals" + this.hashCode() );
            // Any real load of a different URL clears the preload mark.
            preloadInt = 0;
        }else if(preloadInt == 1){
            // the page was already preloaded: skip the load once
            preloadInt = preloadInt -1;
            com.zhihu.android.app.mercury.web.WebUtil.d("preload","do nothing" + "preloadInt == 1" + this.hashCode() );
        }else{
            com.zhihu.android.app.mercury.web.WebUtil.d("preload","do something equals loadUrl" + this.hashCode() );
            // Reached when the URL matches but the counter is 0 or above 1, as after exit; the
            // page is loaded again.
            this.webView.loadUrl(url, additionalHttpHeaders);
        }

    }

    @Override
    public void loadUrl(String url) {
        this.webView.loadUrl(url, null);
    }

    public void postUrl(String url, byte[] postData) {
        this.webView.postUrl(url, postData);
    }

    public void loadData(String data, String mimeType, String encoding) {
        this.webView.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        this.webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {
        // Calls made after destroy are logged and dropped, and the callback is never invoked.
        if (this.isDestroy) {
            com.zhihu.android.app.mercury.web.WebUtil.e("evaluateJavascript", "Application attempted to call on a destroyed WebView");
            return;
        }
        String result = script;
        // WebView.evaluateJavascript must run on the UI thread, so the call is posted to the
        // view's message queue and returns before the script runs.
        this.webView.post(() -> webView.evaluateJavascript(result, resultCallback));
    }

    public void stopLoading() {
        this.webView.stopLoading();
    }

    public void reload() {
        this.webView.reload();
    }

    public boolean canGoBack() {
        return this.webView.canGoBack();
    }

    public void goBack() {
        this.webView.goBack();
    }

    public boolean canGoForward() {
        return this.webView.canGoForward();
    }

    public void goForward() {
        this.webView.goForward();
    }

    public boolean canGoBackOrForward(int steps) {
        return this.webView.canGoBackOrForward(steps);
    }

    public void goBackOrForward(int steps) {
        this.webView.goBackOrForward(steps);
    }

    public boolean pageUp(boolean top) {
        return this.webView.pageUp(top);
    }

    public boolean pageDown(boolean bottom) {
        return this.webView.pageDown(bottom);
    }

    public void setInitialScale(int scaleInPercent) {
        this.webView.setInitialScale(scaleInPercent);
    }

    public void invokeZoomPicker() {
        this.webView.invokeZoomPicker();
    }

    @Override
    public String getUrl() {
        return this.webView.getUrl();
    }

    public String getOriginalUrl() {
        return this.webView.getOriginalUrl();
    }

    @Override
    public String getTitle() {
        return this.webView.getTitle();
    }

    public android.graphics.Bitmap getFavicon() {
        return this.webView.getFavicon();
    }

    public int getProgress() {
        return this.webView.getProgress();
    }

    public int getContentHeight() {
        return this.webView.getContentHeight();
    }

    public int getContentWidth() {
        return this.webView.getContentWidth();
    }

    public void onPause() {
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        this.webView.onResume();
    }

    public void freeMemory() {
        this.webView.freeMemory();
    }

    public void clearCache(boolean includeDiskFiles) {
        this.webView.clearCache(includeDiskFiles);
    }

    public void clearFormData() {
        this.webView.clearFormData();
    }

    public void clearHistory() {
        this.webView.clearHistory();
    }

    public void clearSslPreferences() {
        this.webView.clearSslPreferences();
    }

    public android.webkit.WebBackForwardList copyBackForwardList() {
        return this.webView.copyBackForwardList();
    }

    @Override
    public void setWebViewClient(com.zhihu.android.app.mercury.webview.WebClient webViewClient) {
        // The caller's handler is wrapped together with this wrapper, so the inner view never sees
        // the raw WebClient.
        this.webView.setWebViewClient(new com.zhihu.android.app.mercury.web.WebViewClientWrapper(this, webViewClient));
    }

    public void setDownloadListener(android.webkit.DownloadListener downloadListener) {
        this.webView.setDownloadListener(downloadListener);
    }

    @Override
    public void setWebChromeClient(com.zhihu.android.app.mercury.webview.WebChromeHandler webChromeClient) {
        // As with the view client, the chrome handler is wrapped together with this wrapper before
        // it reaches the inner view.
        this.webView.setWebChromeClient(new com.zhihu.android.app.mercury.web.WebChromeClientWrapper(this, webChromeClient));
    }

    public com.zhihu.android.app.mercury.webview.WebSettings2 getSettings() {
        return this.webSettings;
    }

    public android.webkit.WebView.HitTestResult getHitTestResult() {
        return this.webView.getHitTestResult();
    }

    @Override
    public android.view.View getView() {
        // Returns the inner view itself, which callers add to and remove from layouts; exit and
        // isValid look at that view's parent.
        return this.webView;
    }

    public void setVerticalScrollBarEnabled(boolean enabled) {
        this.webView.setVerticalScrollBarEnabled(enabled);
    }

    public void setHorizontalScrollBarEnabled(boolean enabled) {
        this.webView.setHorizontalScrollBarEnabled(enabled);
    }

    @Override
    public void setScrollCallbacks(final com.zhihu.android.app.mercury.webview.ScrollCallbacks callbacks) {
        // A null callback changes nothing, and any fan-out already installed stays in place.
        if (callbacks == null) {
            return;
        }
        // Each call adds to the list and installs a new fan-out on the inner view. Because the
        // fan-out reads mCallbacks when an event arrives, all callbacks registered so far get
        // every event.
        addScrollCallbacks(callbacks);
        // forwards every scroll event to all registered callbacks
        this.webView.setScrollCallbacks(new com.zhihu.android.app.mercury.webview.ScrollCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                if (AndroidWebView2.this.mCallbacks == null) {
                    return;
                }
                for (com.zhihu.android.app.mercury.webview.ScrollCallbacks callback : AndroidWebView2.this.mCallbacks) {
                    callback.onScrollChanged(scrollY, firstScroll, dragging);
                }
            }

            @Override
            public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                // The listeners' return values are ignored, and the inner view always gets false
                // here.
                if (AndroidWebView2.this.mCallbacks == null) {
                    return false;
                }
                for (com.zhihu.android.app.mercury.webview.ScrollCallbacks callback : AndroidWebView2.this.mCallbacks) {
                    callback.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
                }
                return false;
            }

            @Override
            public void onDownMotionEvent(android.view.MotionEvent event) {
                if (AndroidWebView2.this.mCallbacks == null) {
                    return;
                }
                for (com.zhihu.android.app.mercury.webview.ScrollCallbacks callback : AndroidWebView2.this.mCallbacks) {
                    callback.onDownMotionEvent(event);
                }
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState, float velocityX, float velocityY) {
                if (AndroidWebView2.this.mCallbacks == null) {
                    return;
                }
                for (com.zhihu.android.app.mercury.webview.ScrollCallbacks callback : AndroidWebView2.this.mCallbacks) {
                    callback.onUpOrCancelMotionEvent(scrollState, velocityX, velocityY);
                }
            }
        });
    }

    private void addScrollCallbacks(com.zhihu.android.app.mercury.webview.ScrollCallbacks scrollCallbacks) {
        if (scrollCallbacks == null) {
            return;
        }
        // The list is made lazily, and again after clearScrollCallbacks has set it to null.
        if (this.mCallbacks == null) {
            this.mCallbacks = new java.util.ArrayList<>();
        }
        // Duplicates are not checked, so a callback added twice is called twice per event.
        this.mCallbacks.add(scrollCallbacks);
    }

    public void removeScrollCallbacks(com.zhihu.android.app.mercury.webview.ScrollCallbacks scrollCallbacks) {
        if (this.mCallbacks == null || scrollCallbacks == null) {
            return;
        }
        try {
            // Removes only the first equal entry, so a callback added twice stays registered once.
            // Any exception is printed and swallowed.
            int idx = this.mCallbacks.indexOf(scrollCallbacks);
            if (idx >= 0) {
                this.mCallbacks.remove(idx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearScrollCallbacks() {
        // The fan-out is detached from the inner view before the list is dropped, so no events
        // arrive after this.
        this.webView.setScrollCallbacks(null);
        if (this.mCallbacks != null) {
            this.mCallbacks.clear();
            this.mCallbacks = null;
        }
    }

    @Override
    public boolean isValid() {
        // True only when the view has no parent and destroy has not run, so a view still in a
        // layout counts as invalid until exit detaches it.
        return this.webView.getParent() == null && !this.isDestroy;
    }

    public String getVersion() {
        return "1.1";
    }

    public AndroidWebView2(Context context) {
        // Created here so toBeRemoved can post to the main thread no matter which thread built
        // this wrapper.
        this.mHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The inner view is built from the host application's context wrapped in the web view
        // theme, not from the context passed in. That context is used only for the font scale
        // check and the cache directory.
        com.zhihu.android.app.mercury.web.WebViewS innerWebView = new com.zhihu.android.app.mercury.web.WebViewS(new android.view.ContextThemeWrapper(com.zhihu.android.app.mercury.MercuryProvider.getHost().getApplication(), com.zhihu.android.theme.ThemeResources.Style.WEB_VIEW));
        this.webView = innerWebView;
        this.webSettings = new com.zhihu.android.app.mercury.web.AndroidWebSettings(innerWebView.getSettings());
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        // The mixed content mode constant needs API 21, so older devices keep their default.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setHorizontalScrollBarEnabled(false);
        // Text autosizing is turned on only when the system font scale is exactly 1.0; with any
        // other scale the layout algorithm is left at its default.
        if (context.getResources().getConfiguration().fontScale == 1.0f) {
            getSettings().setLayoutAlgorithm(com.zhihu.android.app.mercury.webview.WebSettings2.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        // Text zoom is fixed at 100 percent, so the page is not scaled further by its own zoom
        // setting.
        getSettings().setTextZoom(100);
        getSettings().setAppCacheEnabled(true);
        // The app cache is stored in the given context's cache directory.
        getSettings().setAppCachePath(context.getCacheDir().getPath());
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setDatabaseEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setSaveFormData(true);
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setDisplayZoomControls(false);
        // JavaScript is enabled last, after caching, storage and encoding are set up.
        getSettings().setJavaScriptEnabled(true);
    }
}
