/*
 * Opens a story page in Robolectric against a local API server and checks the image viewer it
 * starts. openSecondImage loads story 9101 in ContentActivity and finds its WebView. It then posts
 * an openImage message through the page's JavaScript bridge, naming two images and index 1, and
 * builds the activity that message starts from its captured intent. The first test checks the
 * pager, the image list, loading while drawn, swiping away and back, and saving. The second checks
 * that sharing hands the served bytes to ACTION_SEND. setUp must run first, because images and the
 * page both read the server's port.
 */
package com.zhihu.daily.android.epic.web

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zhihu.android.app.mercury.bridge.JsBridge
import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter
import com.zhihu.android.picture.PictureActivity
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.ContentActivity
import com.zhihu.daily.android.epic.awaitUntil
import com.zhihu.daily.android.epic.webViews
import com.zhihu.daily.stubs.ApiServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/** Tapping an image in a story page opens the image viewer on it, with the page's images; it shows, saves and shares the image. */
@RunWith(RobolectricTestRunner::class)
class OpenImageTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        // The port is read back with port() wherever it is needed, never hard-coded.
        server = ApiServer.start(0)
        // commit writes synchronously, so the api_server address is stored before any activity of
        // the test starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("tiwonkydobonknihti", 0).edit()
            .putString("api_server", "http://localhost:${server.port()}").commit()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTappedImageOpensInTheViewer() {
        val viewer = openSecondImage()
        // The viewer's first ViewPager in tree order; item 1 matches the index sent in
        // openSecondImage.
        val pager = views(viewer.window.decorView).filterIsInstance<ViewPager>().first()
        assertEquals(1, pager.currentItem)
        // The viewer must get both URLs in the order the page sent them, not just the tapped one.
        val items = viewer.intent.getParcelableArrayListExtra<ImageViewerAdapter.ImageItem>("extra_image_items")!!
        assertEquals(images, items.map { it.url })

        // The image shows (its view loads as it is drawn), and the download button saves it.
        val root = viewer.window.decorView
        // One bitmap the size of the decor view, reused by every poll below.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // Each poll draws again, so loading keeps advancing until some SubsamplingScaleImageView
        // reports its image loaded.
        awaitUntil { root.draw(canvas); views(root).any { it is SubsamplingScaleImageView && it.isImageLoaded } }
        // Swiping away and back to the loaded image leaves its buttons enabled.
        val download = viewer.findViewById<View>(R.id.downloadButton)
        awaitUntil { root.draw(canvas); download.isEnabled }
        // Set only by the listener: true once scrolling reaches SCROLL_STATE_IDLE.
        var settled = false
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) { settled = state == ViewPager.SCROLL_STATE_IDLE }
        })
        // Page 0 and then back to page 1, which differs from the page showing each time, so a
        // scroll state change occurs.
        for (page in listOf(0, 1)) {
            // Reset before each move so the wait cannot pass on the idle state left by the
            // previous move.
            settled = false
            pager.currentItem = page
            awaitUntil { root.draw(canvas); settled }
        }
        assertTrue(download.isEnabled)
        shadowOf(viewer.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        viewer.findViewById<View>(R.id.downloadButton).performClick()
        val saved = viewer.getString(R.string.image_saved)
        awaitUntil { views(root).any { it is TextView && it.text.toString() == saved } }
        // The file lands in the app's external Pictures directory under the picture_save_dir
        // folder, named after the second image's file name.
        val folder = File(viewer.getExternalFilesDir(Environment.DIRECTORY_PICTURES), viewer.getString(R.string.picture_save_dir))
        // File.length is 0 for a missing file, so this checks both that the file exists and that
        // it has content.
        assertTrue(File(folder, "336699.png").length() > 0)
    }

    /** Without the storage permission and then with it, the share button hands the image itself to the system share. */
    @Test
    fun theShareButtonSharesTheImage() {
        val viewer = openSecondImage()
        // The bytes fetched straight from the server, to compare against what the share hands
        // over.
        val served = URL(images[1]).readBytes()
        for (granted in listOf(false, true)) {
            if (granted) shadowOf(viewer.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            viewer.findViewById<View>(R.id.shareButton).performClick()
            // nextStartedActivity below consumes the intent, so the second pass waits for a new
            // share rather than the first one.
            awaitUntil { shadowOf(viewer).peekNextStartedActivity() != null }
            val share = shadowOf(viewer).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals("image/*", share.type)
            val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertArrayEquals(served, viewer.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
        }
    }

    /**
     * A getter, so the port is read on each use, after setUp has started the server.
     */
    private val images get() = listOf("http://localhost:${server.port()}/images/8a6d4b.png", "http://localhost:${server.port()}/images/336699.png")

    /** Opens a story page and sends the message its script sends through the bridge when the reader taps its second image. */
    private fun openSecondImage(): PictureActivity {
        val intent = ContentActivity.createIntent(RuntimeEnvironment.getApplication(), 9101, "source_story", null)
        val page = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().visible().get()
        var webView: WebView? = null
        awaitUntil {
            // The page may hold other WebViews; only the one whose last load ends in /story/9101
            // carries the story's bridge.
            webView = webViews(page.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl?.endsWith("/story/9101") == true }
            webView != null
        }
        val bridge = shadowOf(webView).getJavascriptInterface("zhihuNativeApp") as JsBridge
        // The same JSON the page's script sends: module base, action openImage, both URLs and
        // index 1 for the second image.
        bridge.sendToNative(JSONObject().put("module", "base").put("action", "openImage")
            .put("params", JSONObject().put("images", JSONArray(images)).put("index", 1)).toString())
        awaitUntil { shadowOf(page).peekNextStartedActivity() != null }

        val started = shadowOf(page).nextStartedActivity
        assertEquals(PictureActivity::class.java.name, started.component!!.className)
        // The viewer is built from the exact intent the page started, so its extras are the ones
        // under test.
        return Robolectric.buildActivity(PictureActivity::class.java, started).setup().visible().get()
    }

    /**
     * The view, then each child's subtree in order: a depth-first list of the whole tree.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
