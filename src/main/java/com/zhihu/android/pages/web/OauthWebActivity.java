/*
 * Hosts the web-based authorization page. The WebPagePresenter is created first, because initViews
 * asks it to build the WebView, which is then added to the container. start runs last, once the
 * views exist. The activity implements showTitle, loadUrl and closePage as its WebPageView.
 */
package com.zhihu.android.pages.web;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.daily.android.R;
import com.zhihu.android.pages.web.contract.WebContract;
import com.zhihu.android.pages.web.presenter.WebPagePresenter;

/**
 * Web OAuth Activity
 */
public class OauthWebActivity extends AppCompatActivity implements WebContract.WebPageView {
    private WebContract.WebPresenter presenter;
    private WebView webView;
    private TextView titleView;
    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oauth_web);
        presenter = new WebPagePresenter(this);

        initViews();

        presenter.start();
    }

    private void initViews() {
        container = findViewById(R.id.web_container);
        titleView = findViewById(R.id.title_text);
        webView = presenter.createWebView(this);
        container.addView(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is removed from the container before destroy, so it is no longer in the
            // view tree when torn down.
            container.removeView(webView);
            webView.destroy();
            webView = null;
        }
        if(presenter != null){
            // After detach the presenter no longer holds this activity as its view.
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    public void showTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void loadUrl(String authUrl) {
        webView.loadUrl(authUrl);
    }

    @Override
    public void closePage() {
        // The check skips a second finish when the presenter asks to close while the activity is
        // already finishing.
        if(!isFinishing()) {
            finish();
        }
    }
}
