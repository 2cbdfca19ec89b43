/*
 * Extends BrowserActivity into a simple in-app web browser. onCreate reads the "url" extra before
 * the superclass's onCreate runs, then sets the browser layout, and each setContentView overload
 * passes the activity to helper.a once the view is set. a(hasViews) looks up the refresh button
 * and the WebView, wires the refresh, back, forward and share buttons when they are present, turns
 * on zoom, DOM storage and JavaScript, attaches the BrowserActivity clients and loads url.
 * setIntent refreshes url from the new intent's extras.
 */
package com.zhihu.daily.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.zhihu.android.base.util.device.DeviceInfo;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.util.ShareHelper;

public final class BrowserActivity_ extends BrowserActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2
{
    private final org.a.a.b.c_2 helper = new org.a.a.b.c_2();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The value c_2.a returns here is passed back to c_2.a right after the superclass's
        // onCreate, bracketing that call; this local shadows the helper field.
        org.a.a.b.c_2 helper = org.a.a.b.c_2.a(this.helper);
        org.a.a.b.c_2.a((org.a.a.b.b_2) this);
        // Extras are read first so url is already set when BrowserActivity's onCreate runs.
        loadExtras();
        super.onCreate(savedInstanceState); // 会调用BrowserActivity中的onCreate方法
        org.a.a.b.c_2.a(helper);
        setContentView(R.layout.activity_browser);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        helper.a((org.a.a.b.a_2) this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        helper.a((org.a.a.b.a_2) this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        helper.a((org.a.a.b.a_2) this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // keyCode 4 is the Back key: on its first press (repeat count 0) onBackPressed is called
        // here when org.a.a.b_2.a() is below 5, and the key still goes on to the superclass.
        if (org.a.a.b_2.a() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    public final void a(org.a.a.b.a_2 hasViews)
    {
        // One refresh button backs all four refresh fields, so all of them point at the same view.
        refreshButton = (ImageButton) hasViews.findViewById(R.id.browser_refresh);
        toolbarRefresh = refreshButton;
        menuRefresh = refreshButton;
        actionRefresh = refreshButton;
        webView = (WebView) hasViews.findViewById(R.id.browser_webview);
        if (refreshButton != null)
            refreshButton.setOnClickListener(new View.OnClickListener() {
                  public final void onClick(View view)
                  {
                      webView.reload();
                  }
            });

        View backButton = hasViews.findViewById(R.id.browser_back);
        if(backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view)
                    {
                        webView.goBack();
                    }
            });
        }

        View forwardButton = hasViews.findViewById(R.id.browser_forward);
        if(forwardButton != null) {
            forwardButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view)
                {
                    webView.goForward();
                }
            });
        }

        View shareButton = hasViews.findViewById(R.id.browser_share);
        if(shareButton != null) {
            shareButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view)
                {
                    // url and title are read when the button is tapped, not when the listener is
                    // set.
                    ShareHelper.share(BrowserActivity_.this, url, title);
                }
            });
        }

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // Where supported, the on-screen zoom buttons are hidden while pinch zoom from the
        // built-in controls stays on.
        if(DeviceInfo.SUPPORTS_DISPLAY_ZOOM_CONTROLS) {
            webView.getSettings().setDisplayZoomControls(false);
        }
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // actionRefresh and refreshButton are the same view here, so the client receives it twice.
        webView.setWebViewClient(new BrowserActivity.BrowserWebViewClient(this, actionRefresh, refreshButton));
        webView.setWebChromeClient(new BrowserActivity.BrowserChromeClient(this));
        webView.setDownloadListener(new BrowserActivity.BrowserDownloadListener(this));
        webView.loadUrl(url);
    }

    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        boolean result;
        // The toolbar's home item closes the browser.
        if (id == android.R.id.home)
        {
            finish();
            result = true;
        } else
        {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void loadExtras()
    {
        Intent intent;
        Bundle extras;
        intent = getIntent();
        extras  = intent.getExtras();
        // With no extras, url keeps its current value.
        if (extras == null) {
            return;
        }
        if(extras.containsKey("url")) {
            this.url = extras.getString("url");
        }
    }

    public final void setIntent(Intent newIntent)
    {
        // Only url is updated from the new intent; nothing in this method reloads the WebView.
        super.setIntent(newIntent);
        loadExtras();
    }
}
