/*
 * LRU map of web views whose removal hook sends recyclable views back to the factory's idle queue
 * instead of dropping them.
 */
package com.zhihu.android.app.mercury.web;

import android.util.LruCache;

import com.zhihu.android.app.mercury.webview.MercuryWebView;

public class WebViewLruCache extends LruCache<String, MercuryWebView> {
    public WebViewLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, MercuryWebView oldValue, MercuryWebView newValue) {
        // evicted is not checked, so this runs for eviction, for remove, and for a put that
        // replaces a key. Non-recyclable views are simply dropped from the map.
        if (oldValue == null || !oldValue.isRecyclable()) {
            WebUtil.d("preload", "entryRemoved isRecyclable ==false");
            return;
        }
        WebUtil.d("preload", "entryRemoved isRecyclable==true");
        oldValue.toBeRemoved();
        WebViewFactory.instance().toBeUsedWebViewQueue.add(oldValue);

    }
}
