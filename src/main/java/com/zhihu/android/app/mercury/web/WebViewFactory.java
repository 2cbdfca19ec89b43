/*
 * Keeps a process-wide pool of MercuryWebView instances for pages. It holds an LRU map of up to
 * five views keyed by page URL, plus a queue of idle views parked on about:blank. When mode is 1,
 * preloadWebView reuses a valid cached view for the same URL. Otherwise it takes one from the
 * queue or creates a new one, and registers it in the map under that URL. Evictions and removals
 * from the map flow back into the queue through WebViewLruCache, and the queue is refilled with
 * three fresh views whenever it becomes empty.
 */
package com.zhihu.android.app.mercury.web;

import android.content.Context;
import android.util.LruCache;

import com.zhihu.android.app.mercury.webview.MercuryWebView;
import com.zhihu.android.app.mercury.webview.WebPage;

import java.util.Queue;

public class WebViewFactory {
        /**
         * Package-visible so WebViewLruCache can reach the queue. With LruCache's default size of
         * one per entry, the map holds five views, and adding a sixth evicts the least recently
         * used one.
         */
        final LruCache<String, MercuryWebView> webViews =  new WebViewLruCache(5);
        final Queue<MercuryWebView> toBeUsedWebViewQueue = new WebViewQueue();

    /**
     * Holder idiom: INSTANCE is built the first time instance() is called, with the JVM's class
     * initialisation keeping it single.
     */
    private static final class Holder {
        private static final WebViewFactory INSTANCE = new WebViewFactory();
    }

    private WebViewFactory() {
    }

    public static WebViewFactory instance() {
        return Holder.INSTANCE;
    }
    public LruCache getWebViews() {
        return webViews;
    }

    /**
     * Ignores mode and webPage and always returns an uncached view.
     */
    public MercuryWebView createWebView(int mode, Context context, WebPage webPage) {
        return new AndroidWebView2(context);
    }


    public MercuryWebView preloadWebView(int mode, Context context, WebPage webPage) {

        // 没有开启预加载
        if (1 != mode) {
            return new AndroidWebView2(context);
        }
        // Lookup is by the page URL, so two pages with the same URL share one cached view.
        MercuryWebView webView = webViews.get(webPage.getData().url);
        if (webView == null) {

        } else if (!webView.isValid()) {
            // remove also fires entryRemoved, so a recyclable invalid view can be sent to the
            // queue. This is why views taken from the queue are checked with isValid again below.
            webViews.remove(webPage.getData().url);
        } else {
            return webView;
        }

        //... webViews not contains
        if (0 == toBeUsedWebViewQueue.size()) {
            //创建新的WebView并加到缓存中
            webView = new AndroidWebView2(context);
            // A put into a full map evicts the oldest entry, which may push that view into the
            // queue.
            webViews.put(webPage.getData().url, webView);
        } else {
            //从预加载队列中复用
            webView = toBeUsedWebViewQueue.poll();
            fillWebViewQueue(context);
            if (!webView.isValid()) {
                webView = new AndroidWebView2(context);
                webViews.put(webPage.getData().url, webView);
            } else {
                // A valid queued view that refuses reuse is destroyed and replaced by a new one,
                // which takes its place in the map.
                if (webView.toBeReuse()) {
                    webViews.put(webPage.getData().url, webView);
                } else {
                    webView.destroy();
                    webView = new AndroidWebView2(context);
                    webViews.put(webPage.getData().url, webView);
                }
            }
        }
        return webView;
    }

    /**
     * 预加载队列为空时补充
     */
    private void fillWebViewQueue(Context context) {
        if (0 == toBeUsedWebViewQueue.size()) {
            //预新建3个webView
            for (int i = 0; i < 3; i++) {
                MercuryWebView webView = new AndroidWebView2(context);
                webView.setIsOnAboutBlank(true);
                toBeUsedWebViewQueue.add(webView);
            }
        }
    }

    /**
     * In mode 1 the new view is always registered under key and can evict an older entry; other
     * modes return an unregistered view.
     */
    public MercuryWebView createWebView(int mode, Context context, String key) {

        // 没有开启预加载
        if (1 != mode) {
            return new AndroidWebView2(context);
        }

        AndroidWebView2 webView = new AndroidWebView2(context);
        webViews.put(key, webView);
        return webView;
    }

    /**
     * True for any mode other than 1, the one mode that uses the pool.
     */
    public boolean shouldCreate(int mode) {
        if (mode != 1) {
            return true;
        } else {
            return false;
        }
    }
}
