/*
 * Keeps web pages under string keys in a size-bounded LRU cache, and calls each page's beRemoved
 * when it leaves the cache so it can recycle or release its web view.
 */
package com.zhihu.android.app.mercury.web;

import android.util.LruCache;

import com.zhihu.android.app.mercury.webview.WebPage;

public class H5PageLruCache extends LruCache<String, WebPage> {

    public H5PageLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, WebPage oldValue, WebPage newValue) {
        if (oldValue != null) {
            oldValue.beRemoved();
        }
    }
}
