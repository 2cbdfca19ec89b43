/*
 * Idle-view queue that sends each inserted view to about:blank unless it is already there, so no
 * queued view keeps its old page loaded.
 */
package com.zhihu.android.app.mercury.web;

import com.zhihu.android.app.mercury.webview.MercuryWebView;

import java.util.LinkedList;

public class WebViewQueue extends LinkedList<MercuryWebView> {
    /**
     * Only add and offer do this reset; other LinkedList inserts such as addFirst or push skip it.
     */
    @Override
    public boolean add(MercuryWebView webView) {
        if (!"about:blank".equals(webView.getUrl())) {
            webView.loadUrl("about:blank");
        }
        WebUtil.d("preload", "add==" + webView.hashCode());
        return super.add(webView);
    }

    @Override
    public boolean offer(MercuryWebView webView) {
        if (!"about:blank".equals(webView.getUrl())) {
            webView.loadUrl("about:blank");
        }
        WebUtil.d("preload", "add==" + webView.hashCode());
        return super.offer(webView);
    }
}
