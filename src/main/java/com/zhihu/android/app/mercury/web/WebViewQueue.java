package com.zhihu.android.app.mercury.web;

import com.zhihu.android.app.mercury.webview.MercuryWebView;

import java.util.LinkedList;

/**
 * Both add and offer navigate a view to about:blank before queueing it, unless it is already
 * there, so views enter through these methods blank. addFirst and push do not pass through these
 * overrides.
 */
public class WebViewQueue extends LinkedList<MercuryWebView> {
    @Override
    public boolean add(MercuryWebView mercuryWebViewV2) {
        if (!"about:blank".equals(mercuryWebViewV2.getUrl())) {
            mercuryWebViewV2.loadUrl("about:blank");
        }
        WebUtil.d("preload", "add==" + mercuryWebViewV2.hashCode());
        return super.add(mercuryWebViewV2);
    }

    @Override
    public boolean offer(MercuryWebView mercuryWebViewV2) {
        if (!"about:blank".equals(mercuryWebViewV2.getUrl())) {
            mercuryWebViewV2.loadUrl("about:blank");
        }
        WebUtil.d("preload", "add==" + mercuryWebViewV2.hashCode());
        return super.offer(mercuryWebViewV2);
    }
}
