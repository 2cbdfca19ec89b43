/*
 * Web view callbacks for one WebPage that record load timings, resource counts and errors into the
 * page's H5Data. onPageStarted stamps the start time and sends an analytics screen or monitor
 * event. shouldInterceptRequest counts images, scripts and stylesheets, and stamps the main-frame
 * and first-stylesheet times. onPageFinished stamps completion and may read the first contentful
 * paint time from the page. Main-frame request and HTTP errors are passed to the data as stability
 * errors, errors are added to its error URL list, and onDestroy logs a one-time WebViewDead record
 * when a page never started loading.
 */
package com.zhihu.android.app.mercury.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.zhihu.android.apm.record.ApmRecord;
import com.zhihu.android.apm.ApmManager;
import com.zhihu.android.app.mercury.webview.WebPage;
import com.zhihu.android.app.mercury.webview.MercuryWebView;
import com.zhihu.android.app.mercury.MercuryProvider;
import com.zhihu.android.app.mercury.MercuryConfig;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.za.proto.Action.Type;
import com.zhihu.za.proto.HybridErrorInfo.ErrorType;
import com.zhihu.za.proto.MonitorInfo;
import com.zhihu.za.proto.ViewInfo;

public class H5WebViewClient extends ZhihuWebViewClient {
    private WebPage mPage;
    private H5Data mData;
    /**
     * Set on the first stylesheet request, so the CSS load start is stamped only once per client.
     */
    private boolean isCssLoaded = false;
    private ViewTreeObserver.OnPreDrawListener mOnPreDrawListener;
    /**
     * Static, so WebViewDead is logged at most once per process across all clients.
     */
    private static boolean isDead;
    /**
     * Construction time, used by logWebDead to tell how long the page waited without starting.
     */
    private long mCreateTime = 0;

    public H5WebViewClient(WebPage page) {
        mPage = page;
        mData = page.getData();
        mCreateTime = System.currentTimeMillis();
    }

    @Override
    public void onPageStarted(MercuryWebView view, String url, Bitmap favicon) {
        mData.setStart(System.currentTimeMillis());
        mData.setLastUrl(url);
        WebUtil.d("page", "onPageStarted" + url);
        // Any URL other than about:blank clears the blank flag; onPageFinished sets it again for
        // about:blank.
        if (!"about:blank".equals(url)) {
            view.setIsOnAboutBlank(false);
        }


        if (!TextUtils.isEmpty(mPage.getUrl())) {
            // Without a fake URL, and for web view types other than 1, the page is sent as an
            // analytics screen bound to its view; otherwise only a Load monitor event is sent for
            // the URL.
            if (TextUtils.isEmpty(mPage.getData().fakeUrl) && mPage.getData().webViewType != 1) {
                ViewInfo viewInfo = new ViewInfo.Builder()
                        .url(Analytics.getCurrentPageId())
                        .build();
                Analytics.screen(mPage.getUrl()).setViewInfo(viewInfo).setManual().bindView(mPage.getView()).send();
            } else {
                ViewInfo viewInfo = new ViewInfo.Builder()
                        .url(Analytics.getCurrentPageId())
                        .build();
                Analytics.monitor(new MonitorInfo.Builder().build())
                        .setType(Type.Load)
                        .setUrl(mPage.getUrl())
                        .setViewInfo(viewInfo).setManual().send();
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(MercuryWebView view, WebResourceRequest request) {
        try {
            String path = request.getUrl().getPath();
            if (!TextUtils.isEmpty(path)) {
                if (WebUtil.isImgByPath(path)) {
                    // Each request is counted by the type of its path; paths matching none of the
                    // three are not counted.
                    mPage.getData().imgNum++;
                } else if (WebUtil.isJsByPath(path)) {
                    mPage.getData().jsNum++;
                } else if (WebUtil.isCssByPath(path)) {
                    mPage.getData().cssNum++;
                    if (!isCssLoaded) {
                        mPage.getData().setCssLoadStart(System.currentTimeMillis());
                        isCssLoaded = true;
                    }

                }
            }
            //判断主文档是否加载
            if (request.isForMainFrame()) {
                mPage.getData().setMainFrameLoad(System.currentTimeMillis());
            }
        } catch (Throwable t) {
            // Errors while counting are swallowed, so the request still reaches the superclass.
            t.printStackTrace();
        }

        return super.shouldInterceptRequest(view, request);
    }


    @Override
    public void onPageFinished(MercuryWebView view, String url) {
        WebUtil.d("preload", "onPageFinished" + url);
        if ("about:blank".equals(url)) {
            view.setIsOnAboutBlank(true);
        }
        long currentTime = System.currentTimeMillis();
        // Reads paint timing on the first finish, or when a finish follows the previous one by
        // under 500 ms; e.g. finishes at 0 and 300 ms both read it, while one at 2300 ms does not.
        if (mData.getComplete() == 0 || currentTime - mData.getComplete() < 500) {
            MercuryProvider.getHost().postDelayed(() -> {
                printWebPerformance();
            }, 0);
        }
        // Stored after the check, so the next finish compares against this one.
        mData.setComplete(currentTime);
        mData.zaData();
        mData.tryApmRecord(false);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageCommitVisible(MercuryWebView view, String url) {
        mData.setPageCommitVisible(System.currentTimeMillis());
        WebUtil.d("onPageCommitVisible", url);
        super.onPageCommitVisible(view, url);
    }

    @Override
    public void onReceivedError(MercuryWebView view, int errorCode, String description, String failingUrl) {
        mPage.getData().sendErrorInfo(ErrorType.DidFailProvisionalNavigation, String.valueOf(errorCode), description);

        mData.addErrUrlList(failingUrl, errorCode);
        // Only a failure of the page's own URL becomes a request error; other failing URLs are
        // only added to the list.
        if (TextUtils.equals(failingUrl, mData.url)) {
            mPage.getData().setRequestError(new IllegalArgumentException(description));
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(MercuryWebView view, WebResourceRequest request, WebResourceError error) {
        // The error's code and description are read only on API 23 and up with a non-null error;
        // the error count and the main-frame check run in every case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error != null) {
            mPage.getData().sendErrorInfo(ErrorType.DidFailProvisionalNavigation, String.valueOf(error.getErrorCode()), String.valueOf(error.getDescription()));
            WebUtil.e("H5_ERROR", "^ ^url:" + request.getUrl().toString() + "\n" + "^ ^" + error.getDescription());
            mData.addErrUrlList(request.getUrl().toString(), error.getErrorCode());
        }
        mPage.getData().errorRequestNum++;

        // A main-frame failure marks the load as a request error.
        if (request.isForMainFrame()) {
            mPage.getData().setRequestError(new IllegalArgumentException(error.getDescription().toString()));
        }

        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(MercuryWebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (errorResponse != null) {
            int errorCode = errorResponse.getStatusCode();
            // Status codes 400 to 499 and 500 to 599 go to separate counters; other codes are only
            // logged and listed.
            if (errorCode >= 400 && errorCode < 500) {
                mPage.getData().error4xxNum++;
            } else if (errorCode >= 500 && errorCode < 600) {
                mPage.getData().error5xxNum++;
            }

            mPage.getData().sendErrorInfo(ErrorType.DidFailProvisionalNavigation, String.valueOf(errorCode), String.valueOf(errorResponse.getReasonPhrase()));
            WebUtil.e("H5_ERROR", "^ ^url:" + request.getUrl().toString() + "\n" + "^ ^错误码：" + errorCode);
            mData.addErrUrlList(request.getUrl().toString(), errorResponse.getStatusCode());
        }
        //判断主文档是否加载
        if (request.isForMainFrame()) {
            // A main-frame HTTP error records its status code as a response error, e.g.
            // PageLoadFail.ResponseError.404.
            mPage.getData().setStabilityError(errorResponse.getStatusCode());
        }
        mPage.getData().errorRequestNum++;
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(MercuryWebView view, SslError error) {
        super.onReceivedSslError(view, error);
        // SSL failures are only listed, keyed by the primary error code, after the superclass
        // handles them.
        mData.addErrUrlList(error.getUrl(), error.getPrimaryError());
    }

    @Override
    public void onReceivedHttpAuthRequest(MercuryWebView view, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, host, realm);
    }

    private boolean addPreDrawListener(long gap) {
        return gap < 300000 || gap > 399999;
    }

    @Override
    public void onDestroy() {
        // Removes the pre-draw listener from the content view if one is registered, so it is not
        // called after destroy.
        if (mOnPreDrawListener != null) {
            mPage.getContentView().getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener);
            mOnPreDrawListener = null;
        }

        long now = System.currentTimeMillis();
        logWebDead(now);
        super.onDestroy();
    }


    private void logWebDead(long now) {
        try {
            if (!isDead) {
                // A page destroyed more than 3 s after this client was created, with no start time
                // recorded, counts as dead; e.g. one destroyed at 5000 ms with start still 0 is
                // logged, and one destroyed at 2000 ms is not.
                if (now - mCreateTime > 3 * 1000 && mData.getStart() < 1) {
                    isDead = true;
                    Uri uri = Uri.parse(mPage.getUrl());
                    String host = uri.getHost();
                    ApmRecord record = new ApmRecord();
                    record.setEventName("WebViewDead");
                    record.put("chromeVersion", MercuryConfig.chromeVersion);
                    record.put("appId", mPage.getData().appId);
                    record.put("host", host);
                    record.put("path", uri.getPath());
                    record.put("url", uri);
                    if (mPage.getFragment() != null) {
                        record.put("page", mPage.getFragment().getClass().getSimpleName());
                    } else {
                        record.put("page", null);
                    }
                    ApmManager.getInstance().log(record);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void printWebPerformance() {
        try {
            if (mPage.getWebView() != null) {
                // The script returns the start time of the first-contentful-paint entry, or 0 when
                // there is no such entry or window.performance is missing.
                mPage.getWebView().evaluateJavascript("(function showPaintTimings() {\n" +
                        "  if (window.performance) {\n" +
                        "    var performance = window.performance;\n" +
                        "    var performanceEntries = performance.getEntriesByType('paint');\n" +
                        "    var firstPaintTime = 0;\n" +
                        "    for (var i = 0; i < performanceEntries.length; i++) {\n" +
                        "        if('first-contentful-paint' === performanceEntries[i].name){\n" +
                        "            firstPaintTime = performanceEntries[i].startTime;\n" +
                        "            break;\n" +
                        "        }\n" +
                        "    }\n" +
                        "    return firstPaintTime;\n" +
                        "  }else{\n" +
                        "    return 0;\n" +
                        "  } \n" +
                        "})()", value -> {
                    // The callback receives the result as a string, so "0" means no paint time was
                    // found, and it is not stored.
                    if (!"0".equals(value)) {
                        mPage.getData().setFirstContentfulPaint(value);
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }
}
