/*
 * Pairs a page view with its presenter: the presenter builds the WebView and loads pages, and the
 * view shows titles, loads URLs and closes.
 */
package com.zhihu.android.pages.web.contract;

import android.content.Context;
import android.webkit.WebView;

public interface WebContract {
    // WebPageView should do
    interface WebPageView {
        void showTitle(String title);

        void loadUrl(String authUrl);

        void closePage();
    }

    // WebPresenter should do
    interface WebPresenter {
        void start();

        WebView createWebView(Context context);

        void detach();
    }
}
