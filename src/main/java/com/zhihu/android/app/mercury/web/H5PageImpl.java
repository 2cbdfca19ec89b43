/*
 * Builds and owns one embedded web page, from reading its launch Bundle into H5Data through web
 * view creation, client wiring, the "zhihuNativeApp" JS bridge, plugin registration, session
 * membership and message subscription. Messages from the web pass through shouldIntercept and
 * handleEvent to the plugin dispatcher, and native messages go out through the bridge's sendToWeb.
 * An optional H5PageListener is consulted at each stage to supply or extend the web view, clients,
 * plugins and load requests, and to react to teardown. Teardown takes one of three paths: exit
 * keeps a factory-cached web view alive for reuse, destroy releases everything once, and beRemoved
 * either queues the web view for reuse or drops it from the factory tables.
 */
package com.zhihu.android.app.mercury.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zhihu.android.app.mercury.MercuryProvider;
import com.zhihu.android.app.mercury.bridge.IJsBridge;
import com.zhihu.android.app.mercury.bridge.JsBridge;
import com.zhihu.android.app.mercury.plugin.BaseBridgePlugin;
import com.zhihu.android.app.mercury.plugin.BaseSupportPlugin;
import com.zhihu.android.app.mercury.plugin.ActionNameCollector;
import com.zhihu.android.app.mercury.plugin.message.MessageListenerRegistry;
import com.zhihu.android.app.mercury.plugin.PluginDispatcher;
import com.zhihu.android.app.mercury.plugin.BaseEventPlugin;
import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.app.mercury.webview.ScrollCallbacks;
import com.zhihu.android.app.mercury.webview.WebChromeHandler;
import com.zhihu.android.app.mercury.webview.WebClient;
import com.zhihu.android.app.mercury.webview.WebEventHandler;
import com.zhihu.android.app.mercury.webview.WebHandlerRegistry;
import com.zhihu.android.app.mercury.webview.MercuryWebView;
import com.zhihu.android.app.mercury.webview.WebNode;
import com.zhihu.android.app.mercury.webview.WebPage;
import com.zhihu.android.app.mercury.webview.WebSession;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.ViewInfo;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class H5PageImpl implements WebPage {

    private Context mContext;

    private MercuryWebView mZhiHuWebView;
    private WebHandlerRegistry mPluginManager;
    private WebClient mWebViewClient;
    private WebChromeHandler mChromeClient;

    private WebSession mSession;
    private IJsBridge mJsBridge;
    private H5PageListener mH5PageListener;
    private H5Data mData;
    /**
     * Guard flags that make exit and destroy run at most once each, however often they are called.
     */
    private boolean isExit;
    private boolean isDestroy;
    /**
     * Read from the "useNewApi" Bundle key in createWebView, with false as the default, and passed
     * to the base web client.
     */
    private boolean isNewApi = false;
    private Fragment mFragment;

    /**
     * Without a listener every hook during construction is skipped; a listener set later through
     * setH5PageListener does not re-run them.
     */
    public H5PageImpl(Bundle bundle, Context context) {
        init(bundle, context);
    }

    /**
     * The listener is assigned before init because createWebView, the client setup, plugin
     * registration and subscriber setup all consult it.
     */
    public H5PageImpl(Bundle bundle, Context context, H5PageListener listener) {
        mH5PageListener = listener;
        init(bundle, context);
    }

    /**
     * The order is required: createWebView reads mData.webViewType, the clients and JS interface
     * need the web view, and the listener's onRegisterPlugin may call register, which needs
     * mPluginManager. The two timestamps bracket the work after web view creation.
     */
    private void init(Bundle bundle, Context context) {
        this.mContext = context;
        initData(bundle);
        createWebView(bundle, context);
        mData.setWebViewCreated(System.currentTimeMillis());
        initWebViewClient();
        initWebChromeClient();
        mJsBridge = new JsBridge(this);
        mZhiHuWebView.addJavascriptInterface(mJsBridge, "zhihuNativeApp");
        initPlugins();
        initSubscriber();
        initSession();
        MessageListenerRegistry.INSTANCE.addListener(this);
        mData.setInitEnd(System.currentTimeMillis());
    }

    /**
     * Missing Bundle keys fall back to Bundle defaults: 0 for ints and longs, null for strings.
     * Each page gets a fresh random frameId.
     */
    private void initData(Bundle bundle) {
        mData = new H5Data(bundle.getInt("zh_app_id"), mContext);
        mData.frameId = UUID.randomUUID().toString();
        mData.fakeUrl = bundle.getString("fakeUrl");
        mData.url = bundle.getString("key_router_raw_url");
        mData.webViewType = bundle.getInt("WebViewType");
        mData.setCreate(System.currentTimeMillis());
        mData.setLastUrl(mData.url);
        mData.setUserClickTime(bundle.getLong("UserNavigationClick"));
    }

    /**
     * The listener gets the first chance to supply a web view; if there is no listener or it
     * returns null, WebViewFactory builds one, preloaded when "shouldPreload" is set. The recorded
     * create time in milliseconds covers whichever path ran.
     */
    private void createWebView(Bundle bundle, Context context) {
        long start = System.currentTimeMillis();
        isNewApi = bundle.getBoolean("useNewApi", false);
        boolean shouldPreload = bundle.getBoolean("shouldPreload");
        if (mH5PageListener != null)
            mZhiHuWebView = mH5PageListener.onCreateWebView(mData.webViewType, context, this);
        if (mZhiHuWebView == null) {
            if (shouldPreload) {
                mZhiHuWebView = WebViewFactory.instance().preloadWebView(mData.webViewType, context, this);
            } else {
                mZhiHuWebView = WebViewFactory.instance().createWebView(mData.webViewType, context, this);
            }
        }
        mData.setWebViewCreateTime(System.currentTimeMillis() - start);
        if (mH5PageListener != null)
            mH5PageListener.onWebViewCreated(mZhiHuWebView);
    }

    /**
     * The listener's onRegisterPlugin runs after the three base handlers are added, so any
     * handlers it registers are added after them.
     */
    private void initPlugins() {
        mPluginManager = new PluginDispatcher(this);
        //add support plugin first
        mPluginManager.addHandler(new BaseSupportPlugin());
        mPluginManager.addHandler(new BaseBridgePlugin());
        mPluginManager.addHandler(new BaseEventPlugin());
        if (mH5PageListener != null) {
            mH5PageListener.onRegisterPlugin(this);
        }
    }

    private void initSubscriber() {
        if (mH5PageListener != null) {
            mH5PageListener.onInitSubscriber(this);
        }
    }

    private void initSession() {
        //create session for this page
        if (mSession == null) {
            // The session is created by the host with an empty Bundle and is what getParent
            // returns.
            mSession = MercuryProvider.getHost().createSession(new Bundle(), this);
        }
    }

    /**
     * the basic WebViewClient for h5 page;
     * a client provided by the listener is bound to it through setWebClient
     */
    private void initWebViewClient() {
        mWebViewClient = new H5WebViewClient(this);
        // isNewApi is already set here because createWebView runs before initWebViewClient in
        // init.
        mWebViewClient.setNewApi(isNewApi);
        mZhiHuWebView.setWebViewClient(mWebViewClient);
        if (mH5PageListener != null) {
            WebClient client = mH5PageListener.onCreateWebViewClient(this);
            if (client != null) {
                setWebClient(client);
            }
        }
    }

    /**
     * the basic WebChromeClient for h5 page;
     * a client provided by the listener is bound to it through setWebChromeClient
     */
    private void initWebChromeClient() {
        mChromeClient = new ZhihuWebChromeClient();
        mZhiHuWebView.setWebChromeClient(mChromeClient);
        if (mH5PageListener != null) {
            WebChromeHandler client = mH5PageListener.onCreateWebChromeClient(mZhiHuWebView);
            if (client != null) {
                setWebChromeClient(client);
            }
        }
    }

    // asks the plugins whether to intercept current message
    @Override
    public boolean shouldIntercept(BridgeMessage message) {
        return mPluginManager.shouldIntercept(message);
    }

    //handler current message events
    @Override
    public void handleEvent(BridgeMessage message) {
        mPluginManager.handleEvent(message);
    }

    /**
     * Adds no action names to the collector.
     */
    @Override
    public void filter(ActionNameCollector collector) {

    }

    @Override
    public void register(WebEventHandler handler) {
        mPluginManager.addHandler(handler);
    }

    public WebHandlerRegistry getPluginManager() {
        return mPluginManager;
    }

    //get host view
    @Override
    public View getView() {
        return mZhiHuWebView.getView();
    }

    /**
     * Ignores the given parent and returns null; the parent stays the session made in initSession.
     */
    @Override
    public WebNode setParent(WebNode parent) {
        return null;
    }

    /**
     * @see WebPage#getContentView()
     */
    @Override
    public View getContentView() {
        return getView();
    }

    @Override
    public MercuryWebView getWebView() {
        return mZhiHuWebView;
    }

    @Override
    public void onResume() {
        mZhiHuWebView.onResume();
    }

    public void setActionModeListener(AndroidWebView2.ActionModeWebViewListener listener) {
        if (mZhiHuWebView != null) {
            mZhiHuWebView.setActionModeListener(listener);
        }
    }


    /**
     * binds a sub WebClient to the main client of this page
     */
    @Override
    public void setWebClient(WebClient client) {
        mWebViewClient.bindClient(client);
    }

    public void setWebChromeClient(WebChromeHandler client) {
        mChromeClient.bindClient(client);
    }

    public void preparePlugin() {
    }

    /**
     * Order of teardown: the listener is told first while the page is still intact, then the
     * message subscription, base client, web view, plugins and session link are released. Later
     * calls return at once.
     */
    @Override
    public void destroy() {
        if (isDestroy) {
            return;
        }
        isDestroy = true;
        if (mH5PageListener != null)
            mH5PageListener.onDestroy(this);
        MessageListenerRegistry.INSTANCE.removeListener(this);
        mWebViewClient.onDestroy();
        mZhiHuWebView.destroy();
        mPluginManager.destroy();
        mFragment = null;
        if (mSession != null)
            mSession.removeChild(this);
        mData.onDestroy();
    }

    /**
     * Runs once. The web view is kept only when preloading is enabled, the page has a URL, and the
     * factory's webViews map holds this same web view under that URL. Otherwise the page is
     * destroyed.
     */
    @Override
    public void exit() {
        if (isExit) {
            return;
        }
        isExit = true;
        // reuse only when the web view cached for this url is this page's web view
        if (MercuryProvider.getHost().isPreloadEnabled() && !TextUtils.isEmpty(mData.url) &&
                mZhiHuWebView.equals(WebViewFactory.instance().webViews.get(mData.url))) {
            // Hide
            if (mH5PageListener != null)
                mH5PageListener.onExit(this);
            viewDisAppear();
            mZhiHuWebView.exit();
            mChromeClient.exit();
            mWebViewClient.exit();
            // Only the fragment and context references are dropped; plugins, session and
            // subscription stay, so getContext returns null until updateContext supplies a new
            // one.
            mFragment = null;
            mContext = null;
        } else {
            // Taken out of the reuse queue first so a destroyed web view is not handed out again.
            WebViewFactory.instance().toBeUsedWebViewQueue.remove(mZhiHuWebView);
            destroy();
        }
    }

    @Override
    public void beRemoved() {
        // H5PageLruCache.entryRemoved calls this method
        if (getWebView().isValid()) {
            WebUtil.d("preload", "H5Page entryRemoved" +this.hashCode()+ ";;isValid");
            // A valid web view is made recyclable and dropped from the URL map.
            mZhiHuWebView.setRecyclable(true);
            // remove from the web view cache
            WebViewFactory.instance().webViews.remove(mData.url);
            // The contains check keeps the web view from being queued twice and the page from
            // being detached twice.
            if (!WebViewFactory.instance().toBeUsedWebViewQueue.contains(mZhiHuWebView)) {
                // detach listener, session & plugins
                MessageListenerRegistry.INSTANCE.removeListener(this);
                if (mSession != null)
                    mSession.removeChild(this);
                mPluginManager.destroy();
                WebViewFactory.instance().toBeUsedWebViewQueue.add(mZhiHuWebView);
            }
            mWebViewClient.onDestroy();
            mFragment = null;
        } else {
            WebUtil.d("preload", "H5Page entryRemoved" +this.hashCode()+ ";;Parent != null");
            // remove from the web view cache and from queue
            mZhiHuWebView.setRecyclable(false);
            WebViewFactory.instance().webViews.remove(mData.url);
            WebViewFactory.instance().toBeUsedWebViewQueue.remove(mZhiHuWebView);
        }
    }

    public void preload(String url, Map<String, String> headers) {
        mZhiHuWebView.preload(url, headers);
    }

    public boolean isWebPageReady() {
        return mData.isWebPageReady();
    }

    @Override
    public void setWebPageReady(boolean ready) {
        mData.setWebPageReady(ready);
    }

    public void setH5PageListener(H5PageListener listener) {
        mH5PageListener = listener;
    }

    /**
     * 更新H5PageImpl中Context信息
     */
    @Override
    public void updateContext(Context context){
        if(context != mContext){
            mContext = context;
        }

    }

    /**
     * Loads with null headers.
     */
    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    /**
     * Each call increments the load count and records the URL. The web view loads request.getUrl()
     * and request.getHeaders() only after the listener and base client have seen the request,
     * rather than the raw arguments. Page status is reset before the load starts.
     */
    public void loadUrl(String url, Map<String, String> headers) {
        mData.increaseLoadTimes();
        mData.url = url;

        MercuryRequest request = new MercuryRequest(url, headers);
        if (mH5PageListener != null) {
            mH5PageListener.onLoadUrl(request, this);
        }
        mWebViewClient.onLoadUrl(request);
        mData.resetPageStatus();
        mZhiHuWebView.loadUrl(request.getUrl(), request.getHeaders());
    }

    /**
     * 获取当前webview正在显示的链接
     * @return 当前正在显示的链接
     */
    @Override
    public String getUrl() {
        return mZhiHuWebView.getUrl();
    }

    /**
     * 获取WebView 的实际URL
     * @return webView 当前的URL
     */
    public String getShareUrl(){
        return mZhiHuWebView.getUrl();
    }

    public String getTitle(){
        return mZhiHuWebView.getTitle();
    }

    /**
     * 获取WebView 的实际Context
     */
    @Override
    public Context getContext(){
        return mContext;
    }

    /**
     * 获取H5 所附着的路由 Context, 由 H5PageListener 提供
     */
    public Context getRouterContext() {
        // Only callable once a listener has been set, since the listener supplies the context.
        return mH5PageListener.getContext(mContext);
    }

    public void recordFirstResourceReturn() {
        // Stores the current time in milliseconds.
        getData().setFirstResourceReturn(System.currentTimeMillis());
    }

    @Override
    public H5Data getData() {
        return mData;
    }

    @Override
    public WebNode getParent() {
        return mSession;
    }

    /**
     * The page is a leaf in the WebNode tree: it reports no children, and addChild and removeChild
     * do nothing.
     */
    public List<WebNode> getChildren() {
        return null;
    }

    @Override
    public void addChild(WebNode child) {
    }

    @Override
    public void removeChild(WebNode child) {
    }


    @Override
    public void sendToWeb(BridgeMessage message) {
        // native -> web
        mJsBridge.sendToWeb(message);
    }

    public IJsBridge getJsBridge() {
        return mJsBridge;
    }

    /**
     * Replaces the bridge used by sendToWeb only; the object registered with the web view as
     * "zhihuNativeApp" in init stays the original.
     */
    public void setJsBridge(IJsBridge mJsBridge) {
        this.mJsBridge = mJsBridge;
    }

    @Override
    public void refresh() {
        // Sends a manual Refresh analytics action tagged with the current page id.
        ViewInfo currentInfo = new ViewInfo.Builder().url(Analytics.getCurrentPageId()).build();
        Analytics.newElementAction().setType(Action.Type.Refresh).setViewInfo(currentInfo).setManual().send();
        // The reload is posted to the view's queue and reads getUrl() when it runs. It goes
        // through loadUrl, so the load count rises and the listener sees the request.
        this.getView().post(() -> loadUrl(getUrl()));
    }

    /**
     * WebView Close 的时序：
     * 1、有 H5PageListener 时交给 onClose 处理；
     * 2、否则有 mFragment 时，返回栈不为空则出栈，否则结束所在的 Activity
     * @see {@link WebPage#close()}
     */
    @Override
    public void close() {
        this.getView().post(() -> {
            if (mH5PageListener != null) {
                mH5PageListener.onClose(H5PageImpl.this);
            } else if (mFragment != null) {
                if (mFragment.getFragmentManager().getBackStackEntryCount() > 0) {
                    try {
                        // popBackStack throws IllegalStateException once the fragment manager has
                        // saved its state; the close is then dropped.
                        mFragment.getFragmentManager().popBackStack();
                    } catch (IllegalStateException ignore) {
                    }
                } else if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
        // The fragment is assigned before the listener is told, so the listener can read it
        // through getFragment.
        if (mH5PageListener != null) {
            mH5PageListener.onSetFragment(this);
        }
    }

    public void setScrollCallbacks(ScrollCallbacks ScrollCallbacks) {
        mZhiHuWebView.setScrollCallbacks(ScrollCallbacks);
    }

    public void setWebScrollViewEventCallbacks(ScrollCallbacks.ScrollMarker marker){
        mZhiHuWebView.addListener(marker);
    }

    /**
     * Sends a silent base/viewDisappear message targeting this page through the global dispatcher
     * rather than directly through the bridge.
     */
    private void viewDisAppear() {
        BridgeMessage viewDisappear = new BridgeMessage.Builder()
                .module("base")
                .action("viewDisappear")
                .target(this)
                .silent(true)
                .build();
        MercuryProvider.getDispatcher().dispatchEvent(viewDisappear);
    }

    @Override
    public void onMessageReceived(JSONObject object) {
        View view = getView();
        // Messages are forwarded to the web only while the view is attached to a parent; otherwise
        // they are dropped.
        if (view != null && view.getParent() != null) {
            BridgeMessage message = new BridgeMessage.Builder()
                    .module("base")
                    .action("onMessageReceived")
                    .params(object)
                    .target(this)
                    .build();
            sendToWeb(message);
        }
    }
}
