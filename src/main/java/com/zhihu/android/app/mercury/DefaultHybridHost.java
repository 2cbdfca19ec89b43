/*
 * Default hybrid host: it builds H5 pages, reusing preloaded ones from an LRU cache keyed by raw
 * URL, and groups pages into sessions keyed by app id. It is also the root of the page, session
 * and host WebNode tree. Bridge messages reaching it are delegated to a PluginDispatcher that the
 * constructor sets up. Preloading depends on init(Application), which measures device memory and
 * screen width into static fields shared by every instance.
 */
package com.zhihu.android.app.mercury;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.WindowManager;

import com.zhihu.android.app.mercury.plugin.ActionNameCollector;
import com.zhihu.android.app.mercury.plugin.PluginDispatcher;
import com.zhihu.android.app.mercury.plugin.message.PostMessageInterceptor;
import com.zhihu.android.app.mercury.web.H5PageImpl;
import com.zhihu.android.app.mercury.web.H5PageListener;
import com.zhihu.android.app.mercury.web.H5PageLruCache;
import com.zhihu.android.app.mercury.web.H5SessionImpl;
import com.zhihu.android.app.mercury.web.WebUtil;
import com.zhihu.android.app.mercury.web.WebViewFactory;
import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.WebHandlerRegistry;
import com.zhihu.android.app.mercury.webview.WebNode;
import com.zhihu.android.app.mercury.webview.WebPage;
import com.zhihu.android.app.mercury.webview.WebSession;

import java.util.HashMap;
import java.util.Map;

public class DefaultHybridHost implements WebNode, HybridHost {
    /**
     * Static, so setDebug on any instance changes the flag for all of them.
     */
    private static boolean debugMode;
    private static int screenWidth;
    private static boolean preloadSupported;
    /**
     * Keyed by the reduced session id. createSession adds entries, and removeChild drops them when
     * a session detaches.
     */
    private Map<Integer, WebSession> sessions = new HashMap<>();
    private Application application;
    /**
     * Built with a capacity argument of 5. Only the preload path in createPage reads or writes it.
     */
    private LruCache<String, WebPage> pageCache = new H5PageLruCache(5);
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Per-instance switch. It takes effect only together with the static preloadSupported.
     */
    private boolean preloadEnabled = true;
    private H5PageListener pageListener;
    private WebHandlerRegistry rootHandler;

    /**
     * Plugins are wired here, so rootHandler is non-null before any bridge message can reach
     * shouldIntercept or handleEvent.
     */
    public DefaultHybridHost(H5PageListener listener) {
        this.pageListener = listener;
        initPlugins();
    }

    public DefaultHybridHost() {
        this(null);
    }

    /**
     * Must run before preloading can turn on, because preloadSupported stays false until
     * checkPreloadMemory sets it.
     */
    @Override // com.zhihu.android.app.mercury.Initializable
    public void init(Application application) {
        this.application = application;
        checkPreloadMemory(application);
        readScreenWidth(application);
    }

    @Override // com.zhihu.android.app.mercury.HybridHost
    public WebPage createPage(Bundle bundle, Context context) {
        WebPage page;
        // A missing key reads as 0, so a bundle without a type never takes the preload path.
        int webViewType = bundle.getInt("WebViewType");
        String rawUrl = bundle.getString("key_router_raw_url");
        boolean shouldPreload = bundle.getBoolean("shouldPreload");
        // A cached page is used only when preloading is enabled, the bundle asks for it, and the
        // type is 1. Otherwise shouldPreload is written back as false, so the new page sees
        // preloading as off.
        if (!isPreloadEnabled() || !shouldPreload || 1 != webViewType) {
            bundle.putBoolean("shouldPreload", false);
            page = new H5PageImpl(bundle, context, this.pageListener);
        } else {
            page = obtainCachedPage(bundle, context, rawUrl);
        }
        // A cached page may have been built with an earlier Context, so the caller's context is
        // applied every time.
        page.updateContext(context);
        return page;
    }

    @Override // com.zhihu.android.app.mercury.HybridHost
    public boolean isPreloadEnabled() {
        // Both must hold. On devices below Android N, preloadSupported is never set and stays
        // false.
        return preloadSupported && this.preloadEnabled;
    }

    @Override // com.zhihu.android.app.mercury.HybridHost
    public Application getApplication() {
        return this.application;
    }

    @Override // com.zhihu.android.app.mercury.HybridHost
    public boolean setDebug(boolean debug) {
        debugMode = debug;
        // Also pushed to WebUtil, whose debug flag drives the event registration check in
        // EventDispatcher.createEvent.
        WebUtil.setDebug(debugMode);
        return debugMode;
    }

    @Override // com.zhihu.android.app.mercury.HybridHost
    public boolean isDebug() {
        return debugMode;
    }

    @Override // com.zhihu.android.app.mercury.HybridHost
    public void postDelayed(Runnable runnable, long delayMillis) {
        // Always runs on the main thread, whatever thread calls it.
        this.mainHandler.postDelayed(runnable, delayMillis);
    }

    private void readScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager, screenWidth keeps its previous value, which is 0 if it was
        // never set.
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            screenWidth = point.x;
        }
    }

    @Override // com.zhihu.android.app.mercury.HybridHost
    public WebSession createSession(Bundle bundle, WebPage page) {
        WebSession session;
        // The app id is reduced modulo 10000: 123456 becomes 3456, and a missing key gives 0.
        // Java's remainder keeps the sign, so a negative id gives a negative session id.
        int sessionId = bundle.getInt("zh_app_id") % 10000;
        // Both branches reuse the session for that id or create one, store it, then link page to
        // session and session to host. Storing a session again under the same id only replaces it
        // with itself.
        if (sessionId == 0) {
            session = this.sessions.get(Integer.valueOf(sessionId));
            if (session == null) {
                session = new H5SessionImpl(sessionId);
            }
            this.sessions.put(Integer.valueOf(sessionId), session);
            page.setParent(session);
            session.addChild(page);
            session.setParent(this);
        } else {
            session = this.sessions.get(Integer.valueOf(sessionId));
            if (session == null) {
                session = new H5SessionImpl(sessionId);
            }
            this.sessions.put(Integer.valueOf(sessionId), session);
            page.setParent(session);
            session.addChild(page);
            session.setParent(this);
        }
        return session;
    }

    private WebPage getWebViewPage(String rawUrl) {
        WebViewFactory.instance().getWebViews().get(rawUrl);
        // Returns the page cached under rawUrl, or null when there is none.
        return this.pageCache.get(rawUrl);
    }

    private WebPage obtainCachedPage(Bundle bundle, Context context, String rawUrl) {
        WebPage webViewPage = getWebViewPage(rawUrl);
        // There are three cases: reuse a live cached page, replace a cached page whose WebView is
        // no longer valid, or create and cache a new page.
        if (webViewPage != null) {
            if (webViewPage.getWebView().isValid()) {
                // The reused page is resumed before it is handed out again.
                webViewPage.onResume();
            } else {
                // The stale entry is dropped first, so the new page takes its place under the same
                // URL.
                this.pageCache.remove(rawUrl);
                webViewPage = new H5PageImpl(bundle, context, this.pageListener);
                this.pageCache.put(rawUrl, webViewPage);
            }
        } else {
            webViewPage = new H5PageImpl(bundle, context, this.pageListener);
            this.pageCache.put(rawUrl, webViewPage);
        }
        return webViewPage;
    }

    @Override // com.zhihu.android.app.mercury.HybridHost
    public void registerEvent(String event) {
        // Adds to the global set that createEvent checks in debug mode. Adding an event twice has
        // no extra effect.
        MercuryConfig.knownEvents.add(event);
    }

    @Override // com.zhihu.android.app.mercury.webview.WebNode
    public boolean shouldIntercept(BridgeMessage message) {
        return this.rootHandler.shouldIntercept(message);
    }

    @Override // com.zhihu.android.app.mercury.webview.WebNode
    public void handleEvent(BridgeMessage message) {
        this.rootHandler.handleEvent(message);
    }

    @Override // com.zhihu.android.app.mercury.webview.WebNode
    public void addChild(WebNode node) {
    }

    @Override // com.zhihu.android.app.mercury.webview.WebNode
    public void removeChild(WebNode node) {
        // Only sessions are tracked. Any other node type is ignored.
        if (node instanceof WebSession) {
            this.sessions.remove(Integer.valueOf(((WebSession) node).getSessionId()));
        }
    }


    @Override // com.zhihu.android.app.mercury.webview.WebNode
    public void destroy() {
    }

    @Override // com.zhihu.android.app.mercury.webview.WebNode
    public void filter(ActionNameCollector collector) {
    }

    private void initPlugins() {
        // The dispatcher is given this host, and PostMessageInterceptor is its first handler.
        this.rootHandler = new PluginDispatcher(this);
        this.rootHandler.addHandler(new PostMessageInterceptor());
    }

    private void checkPreloadMemory(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Values are in bytes: more than 768 MiB available and more than 3 GiB total are both
            // required.
            preloadSupported = memoryInfo.availMem > 805306368 && memoryInfo.totalMem > 3221225472L;
            WebUtil.d("preload:", "==SHOULD_PRELOAD:" + preloadSupported);
        }
    }

    @Override // com.zhihu.android.app.mercury.webview.WebNode
    public WebNode getParent() {
        // As the tree root it has no parent, so EventDispatcher's walk up the parent chain stops
        // here.
        return null;
    }

    @Override // com.zhihu.android.app.mercury.webview.WebNode
    public WebNode setParent(WebNode node) {
        // The argument is ignored, so the host cannot be attached under another node.
        return null;
    }

    @Override // com.zhihu.android.app.mercury.webview.WebNode
    public void sendToWeb(BridgeMessage message) {
    }
}
