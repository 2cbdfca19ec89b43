/*
 * start asks the view to load the authorize URL, and createWebView routes every navigation through
 * handleRedirect. A URL starting with the configured redirect URI ends the flow: the listener gets
 * a token or an error, WebAuthManager is cleared and the page closes. Until detach the view is
 * held, and callbacks after that are dropped.
 */
package com.zhihu.android.pages.web.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhihu.android.auth.AccessToken;
import com.zhihu.android.auth.AppConfig;
import com.zhihu.android.auth.AuthListener;
import com.zhihu.android.log.AuthLogger;
import com.zhihu.android.pages.web.WebAuthManager;
import com.zhihu.android.pages.web.contract.WebContract;
import com.zhihu.daily.android.R;

/**
 * Web auth presenter: loads the authorize page and hands the token that the redirect carries to
 * the WebAuthManager listener.
 */
public class WebPagePresenter implements WebContract.WebPresenter {
    /**
     * Set to null by detach, so every callback checks it first because WebView events may still
     * arrive after the page is gone.
     */
    private WebContract.WebPageView view;

    public WebPagePresenter(WebContract.WebPageView view) {
        this.view = view;
    }

    @Override
    public void start() {
        AppConfig config = AppConfig.getInstance();
        // The redirect URI is percent-encoded because it is itself a URL inside a query, while
        // app_id is appended unencoded.
        view.loadUrl("https://openapi.service.example/authorize?redirect_uri="
                + Uri.encode(config.getRedirectUri()) + "&app_id=" + config.getAppId()
                + "&response_type=token");
    }

    @Override
    public WebView createWebView(Context context) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                if (null != view) {
                    view.showTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the WebView from loading the redirect itself, and other
                // URLs load normally.
                return handleRedirect(url);
            }
        });
        return webView;
    }

    /**
     * @return true when the url is the redirect, which ends the page
     */
    private boolean handleRedirect(String url) {
        // A prefix match, so any URL extending the redirect URI also counts as the redirect.
        if (TextUtils.isEmpty(url) || !url.startsWith(AppConfig.getInstance().getRedirectUri())) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // The token comes in the fragment; an error may come in the query
        String fragment = uri.getEncodedFragment();
        // Copying the fragment into the query lets getQueryParameter read its pairs. For example,
        // fragment access_token=abc&expires_in=3600 gives token abc and expiry 3600.
        Uri params = fragment == null ? uri : uri.buildUpon().encodedQuery(fragment).build();
        String accessToken = params.getQueryParameter("access_token");
        AuthListener listener = WebAuthManager.getListener();
        if (!TextUtils.isEmpty(accessToken)) {
            // A missing or non-numeric expires_in leaves 0, since parseLong throws
            // NumberFormatException on null too.
            long expiresIn = 0;
            try {
                expiresIn = Long.parseLong(params.getQueryParameter("expires_in"));
            } catch (NumberFormatException e) {
                //do nothing
            }
            AuthLogger.log("accessToken received, expiresIn:" + expiresIn);
            if (null != listener) {
                listener.onSuccess(new AccessToken(accessToken, expiresIn));
            }
        } else {
            String error = params.getQueryParameter("error");
            AuthLogger.log("redirect without accessToken, error:" + error);
            if (null != listener) {
                // Code 0 is passed, and an empty error falls back to the app's empty-token
                // message.
                listener.onFailure(0, TextUtils.isEmpty(error)
                        ? AppConfig.getString(R.string.error_access_token_empty) : error);
            }
        }
        // Runs on success and failure alike, after the listener has been told.
        WebAuthManager.clear();
        if (null != view) {
            view.closePage();
        }
        return true;
    }

    @Override
    public void detach() {
        this.view = null;
    }
}
