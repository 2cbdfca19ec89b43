/*
 * Drives BrowserActivity through the same intent that openBrowser builds, then inspects the
 * WebView it creates. The tests check which URL it loads, which links its WebViewClient keeps from
 * loading, and that a download becomes an ACTION_VIEW intent.
 */
package com.zhihu.daily.android.epic.content

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.zhihu.daily.android.epic.activity.BrowserActivity
import com.zhihu.daily.android.epic.navigation.openBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserTest {

    /**
     * openBrowser is called on a plain Activity, and the intent it records is then used to build
     * BrowserActivity.
     */
    private fun open(url: String): BrowserActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        from.openBrowser(url)
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
    }

    /**
     * A depth-first search over the view tree that returns the first WebView, or null when there
     * is none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { webView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun theBrowserOpensATermsPage() {
        val activity = open("https://terms.example/privacy")
        val web = webView(activity.window.decorView)!!
        assertEquals("https://terms.example/privacy", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun plainHttpIsLoadedOverHttpsAndZhihuLinksAreKeptOut() {
        val activity = open("http://terms.example/licences")
        val web = webView(activity.window.decorView)!!
        // The page was asked for over http, and the URL recorded as loaded uses https.
        assertEquals("https://terms.example/licences", shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        // shouldOverrideUrlLoading returning true means the WebView does not load the link itself,
        // while a link on the terms host returns false and loads in place.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.zhihu.com/question/1"))
        assertFalse(client.shouldOverrideUrlLoading(web, "https://terms.example/other"))
    }

    @Test
    fun aDownloadIsHandedToAViewIntent() {
        val activity = open("https://terms.example/privacy")
        val web = webView(activity.window.decorView)!!
        // The arguments are the URL, the user agent, the content disposition, the MIME type and
        // the length, and only the URL is expected to reach the intent.
        shadowOf(web).downloadListener.onDownloadStart("https://files.example/a.pdf", "ua", "", "application/pdf", 1L)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://files.example/a.pdf", intent.dataString)
    }
}
