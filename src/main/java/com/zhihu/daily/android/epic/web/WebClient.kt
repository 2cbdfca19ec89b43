/*
 * WebView client that reports each finished load to a callback, together with whether any error
 * arrived during that load. Both onReceivedError overloads set a shared flag. onPageFinished
 * passes the flag on and then clears it.
 */
package com.zhihu.daily.android.epic.web

import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import com.zhihu.android.app.mercury.web.ZhihuWebViewClient
import com.zhihu.android.app.mercury.webview.MercuryWebView
import com.zhihu.android.app.mercury.webview.WebPage
import com.zhihu.android.picture.util.Logger

/**
 * onPageFinished receives the URL and true if an error was reported since the previous finish.
 */
class WebClient(page: WebPage?, private val onPageFinished: (String?, Boolean) -> Unit)
    : ZhihuWebViewClient(page) {

    /**
     * Reset after each onPageFinished, so an error is reported only for the load it occurred in.
     */
    private var hasError = false

    companion object {
        private const val TAG = "DailyWebClient"
    }

    override fun onPageFinished(webView: MercuryWebView?, url: String?) {
        super.onPageFinished(webView, url)
        if (Logger.isEnabled()) {
            Logger.log(TAG, "onPageFinished, error: $hasError, url: $url")
        }

        // Invoked before the reset so the callback sees this load's error state; the reset then
        // gives the next load a clean start.
        onPageFinished.invoke(url, hasError)
        hasError = false
    }

    /**
     * 错误回调
     */
    override fun onReceivedError(webView: MercuryWebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        hasError = true
        if (Logger.isEnabled()) {
            Logger.log(TAG, "onReceivedError, error: $description, url: $failingUrl")
        }
    }

    /**
     * 网页加载出错
     */
    override fun onReceivedError(webView: MercuryWebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(webView, request, error)
        hasError = true

        if (Logger.isEnabled()) {
            // WebResourceError.getDescription exists only from API 23 (M), so older versions log
            // just the URL.
            Logger.log(TAG, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                "onReceivedError, error: ${error?.description.toString()}, url: ${request?.url}"
            } else {
                "onReceivedError, url: ${request?.url}"
            })
        }
    }
}
