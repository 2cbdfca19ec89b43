/*
 * Loads a web page into a WebView that it builds in code and places inside a pull-to-refresh
 * layout, and shows load progress and the page title in a title bar. onCreate reads the target
 * URL, adjusts it, configures the WebView with three nested callback classes and loads the page.
 * Those classes report back through the activity's private fields and onPageLoaded. Pulling to
 * refresh reloads the page, back steps through WebView history first, and the WebView follows the
 * activity's resume, pause and destroy.
 */
package com.zhihu.daily.android.epic.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.navigation.openActionView
import com.zhihu.daily.android.epic.widget.EpicTitleBar

/**
 * Shows a URL in a WebView placed inside a pull-to-refresh layout. Subclasses can change the URL
 * source through getTargetUrl and the layout through layoutResId.
 */
open class BrowserActivity : BaseActivity() {
    private var webView: WebView? = null
    private var titleBar: EpicTitleBar? = null
    /**
     * Target URL after the dark-theme parameter is added; a null value makes onCreate finish.
     */
    private var url: String? = null
    private var titleView: TextView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var progressBar: ProgressBar? = null
    /**
     * Returning true tells the WebView not to load a matching link; other links get the default
     * handling.
     */
    private class PageWebViewClient(private val activity: BrowserActivity) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val host = request?.url?.host
            // Compares the whole host, so only a host exactly equal to this string matches, unlike
            // the string overload below, which matches anywhere in the URL.
            return if (host == "zhihu") {
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        /**
         * String-based overload with a substring test, e.g. a URL whose path contains the string
         * also matches.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (url != null && url.contains("zhihu")) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The bar is shown on each page start and hidden again by onPageLoaded when the page
            // finishes.
            activity.progressBar?.setVisible(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            activity.onPageLoaded()
        }
    }

    private class BrowserChromeClient(private val activity: BrowserActivity) : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            if (title != null) {
                activity.titleBar?.setTitle(title)
                // The listener removes itself on its first call, so each received title triggers
                // one check after the next layout, when the text layout and its ellipsis count
                // exist.
                activity.titleView?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        activity.titleView?.removeOnLayoutChangeListener(this)
                        val textView = v as? TextView ?: return
                        val layout = textView.layout ?: return
                        // Left-align the title when its last line is ellipsized
                        if (layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0) {
                            textView.gravity = Gravity.LEFT
                        }
                    }
                })
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // newProgress runs from 0 to 100 and is written straight into the bar.
            activity.progressBar?.progress = newProgress
        }
    }

    /**
     * The WebView hands download links to this listener instead of fetching them itself; the URL
     * is passed to openActionView.
     */
    private class DownloadHandler(private val activity: Activity) : DownloadListener {
        override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
            activity.openActionView(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        // If getTargetUrl returns null, the activity finishes before any view lookup.
        url = getTargetUrl()
        if (url == null) {
            finish()
            return
        }
        if (ThemeManager.isDarkMode()) {
            url = Uri.parse(url).buildUpon().appendQueryParameter("theme", "dark").toString()
        }
        titleBar = findViewById(R.id.title_bar)
        titleView = titleBar?.findViewById(R.id.title_view)
        progressBar = findViewById(R.id.progress_bar)
        // Remote debugging of web contents is on only when the app carries the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // Created here rather than inflated, and attached to refreshLayout only at the end of
        // onCreate, after it is configured.
        webView = WebView(this@BrowserActivity, null)
        refreshLayout = findViewById(R.id.refresh_layout)
        // Reloads the current page; the spinner stops when onPageFinished reaches onPageLoaded.
        refreshLayout?.setOnRefreshListener { -> 
            val view = webView
            if (view != null) {
                view.reload()
            }
        }
        val view = webView
        if (view != null) {
            // Any exception while configuring or loading is printed and swallowed, and the view is
            // still added to the layout below.
            try {
                view.settings.setSupportZoom(true)
                view.settings.setBuiltInZoomControls(true)
                view.settings.setUseWideViewPort(true)
                view.settings.setDisplayZoomControls(false)
                view.settings.setDomStorageEnabled(true)
                view.settings.setJavaScriptEnabled(true)
                view.setWebViewClient(PageWebViewClient(this@BrowserActivity))
                view.setWebChromeClient(BrowserChromeClient(this@BrowserActivity))
                view.setDownloadListener(DownloadHandler(this@BrowserActivity))
                val secureUrl = url?.replace("http://", "https://")
                view.loadUrl(secureUrl)
                if (Logger.isEnabled()) {
                    Logger.d("BrowserActivity", "about to loading $secureUrl")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If the layout has no refresh_layout, the WebView is configured but never shown.
        refreshLayout?.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * By default this reads the url extra written by createIntent; subclasses may return another
     * URL, or null to finish.
     */
    protected open fun getTargetUrl(): String? {
        return intent?.getStringExtra("url")
    }

    protected open val layoutResId: Int
        get() {
            return R.layout.activity_browser
        }

    /**
     * Called from PageWebViewClient.onPageFinished; an override has to keep hiding the bar and
     * ending the refresh, or both stay visible.
     */
    protected open fun onPageLoaded() {
        progressBar?.setVisible(false)
        refreshLayout?.isRefreshing = false
    }

    override fun onDestroy() {
        // Detaches the WebView from its parent before destroying it.
        refreshLayout?.removeView(webView)
        webView?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onBackPressed() {
        val view = webView
        // Back walks the WebView's own history first and leaves the activity only when there is
        // none.
        if (view != null && view.canGoBack()) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, BrowserActivity::class.java).apply {
                putExtra("url", url)
            }
        }
    }
}
