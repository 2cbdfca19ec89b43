/*
 * Shows the authorization page in a WebView and turns navigation to the redirect URI into an
 * activity result. Both URIs come from intent extras, and every URL load passes through
 * shouldOverrideUrlLoading, which parses the text after the redirect prefix. A found authorization
 * code returns 257 with the code, a 20002 code or the back key returns 258, and a load error or
 * unrecognised redirect returns 259, each error carrying text under INTENT_ERROR_INFO. A progress
 * dialog shows until a page finishes loading.
 */
package com.zhihu.android.oauth2sdk.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhihu.android.oauth2sdk.util.OAuthMessages;

public class WebViewAuthorizeCodeActivity extends Activity {
    private ProgressDialog progressDialog;
    private WebView webView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView, or
        // the call throws.
        requestWindowFeature(1);
        this.webView = new WebView(this);
        setContentView(this.webView);

        // getExtras() is null when the starting intent has no extras, so both URIs must be
        // supplied by the caller.
        String authorizationUrl = getIntent().getExtras().getString("INTENT_ZHIHU_AUTHORIZATION_URI");
        final String redirectUrl = getIntent().getExtras().getString("INTENT_ZHIHU_REDIRECT_URI");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient() {
            // Only URLs that start with the redirect URI end the activity; every other URL keeps
            // loading in this same WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url) && url.startsWith(redirectUrl)) {
                    // For redirect R and url R?authorization_code=xyz&s=1, params is
                    // "?authorization_code=xyz&s=1", which splits into "?authorization_code=xyz"
                    // and "s=1".
                    String params = url.substring(redirectUrl.length());
                    if (!TextUtils.isEmpty(params)) {
                        for (String param : params.split("&")) {
                            // Matching uses contains, so the leading '?' on the first segment is
                            // harmless; the value is everything after the first '=', here "xyz".
                            if (param.contains("authorization_code=")) {
                                String authorizationCode = param.substring(param.indexOf("=") + 1);
                                Intent intent = new Intent();
                                intent.putExtra("authorization_code", authorizationCode);
                                WebViewAuthorizeCodeActivity.this.setResult(257, intent);
                                WebViewAuthorizeCodeActivity.this.finish();
                                return true;
                            } else if (param.contains("code") && "20002".equals(param.substring(param.indexOf("=") + 1))) {
                                Intent intent = new Intent();
                                intent.putExtra("INTENT_ERROR_INFO", OAuthMessages.getMessage(3));
                                WebViewAuthorizeCodeActivity.this.setResult(258, intent);
                                WebViewAuthorizeCodeActivity.this.finish();
                                return true;
                            }
                        }
                    }
                    //异常情况
                    Intent intent = new Intent();
                    // Reached when the redirect has no parameters or none of them matched; the
                    // redirect is still consumed and the activity ends with 259.
                    intent.putExtra("INTENT_ERROR_INFO", OAuthMessages.getMessage(9));
                    WebViewAuthorizeCodeActivity.this.setResult(259, intent);
                    WebViewAuthorizeCodeActivity.this.finish();
                    return true;
                }
                // Non-redirect URLs are loaded explicitly and true is returned, so navigation
                // never leaves this WebView.
                view.loadUrl(url);
                return true;
            }

            // Any load error reported here ends the flow with 259, passing the WebView's
            // description as the message.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_ERROR_INFO", description);
                WebViewAuthorizeCodeActivity.this.setResult(259, intent);
                WebViewAuthorizeCodeActivity.this.finish();
            }

            public void onPageFinished(WebView view, String url) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        // Style 0 is ProgressDialog.STYLE_SPINNER; because the dialog is cancelable, the user can
        // dismiss it while the page keeps loading.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setMessage(OAuthMessages.getMessage(2));
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
        this.webView.loadUrl(authorizationUrl);
    }

    /**
     * setResult must run before super.onBackPressed, which finishes the activity and delivers this
     * 258 result.
     */
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_ERROR_INFO", OAuthMessages.getMessage(3));
        setResult(258, intent);
        super.onBackPressed();
    }
}
