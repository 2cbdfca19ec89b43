/*
 * Callback interface through which an owner customises H5PageImpl. It can supply the web view and
 * the web and chrome clients, where null means the defaults are used, and add plugins and
 * subscribers during construction. It also sees each load request and reacts to fragment changes,
 * close, exit and destroy.
 */
package com.zhihu.android.app.mercury.web;

import android.content.Context;

import com.zhihu.android.app.mercury.webview.WebChromeHandler;
import com.zhihu.android.app.mercury.webview.WebClient;
import com.zhihu.android.app.mercury.webview.MercuryWebView;
import com.zhihu.android.app.mercury.webview.WebPage;

public interface H5PageListener {

    Context getContext(Context context);

    void onWebViewCreated(MercuryWebView webView);

    void onInitSubscriber(WebPage page);

    void onRegisterPlugin(WebPage page);

    MercuryWebView onCreateWebView(int type, Context context, WebPage page);

    WebClient onCreateWebViewClient(WebPage page);

    WebChromeHandler onCreateWebChromeClient(MercuryWebView webView);

    MercuryRequest onLoadUrl(MercuryRequest request, WebPage page);


    void onDestroy(WebPage page);

    void onExit(WebPage page);

    void onSetFragment(WebPage page);

    void onClose(WebPage page);
}
