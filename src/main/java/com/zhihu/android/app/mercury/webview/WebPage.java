/*
 * Page-level tree node and MessageListener that exposes its views, context, fragment, H5Data and
 * MercuryWebView, and takes lifecycle calls for refresh, resume, removal, exit and close.
 */
package com.zhihu.android.app.mercury.webview;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zhihu.android.app.mercury.plugin.message.MessageListener;
import com.zhihu.android.app.mercury.web.H5Data;

public interface WebPage extends WebNode, MessageListener {

    void setWebPageReady(boolean ready);

    View getView();

    View getContentView();

    Context getContext();

    void updateContext(Context context);

    H5Data getData();

    /**
     * Takes a plain WebEventHandler, separate from addChild, which requires a WebNode.
     */
    void register(WebEventHandler handler);

    String getUrl();

    MercuryWebView getWebView();

    void refresh();

    void beRemoved();

    void setWebClient(WebClient webClient);

    void exit();

    void onResume();

    Fragment getFragment();

    void close();
}
