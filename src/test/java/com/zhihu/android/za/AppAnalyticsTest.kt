package com.zhihu.android.za

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.android.library.sharecore.activity.ShareHostActivity
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.MainActivity
import com.zhihu.daily.android.epic.activity.ContentActivity
import com.zhihu.daily.android.epic.activity.PrivacyActivity
import com.zhihu.daily.android.epic.adapter.FeedRecyclerAdapter
import com.zhihu.daily.android.epic.awaitUntil
import com.zhihu.daily.android.epic.webViews
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.share.CopyLinkShareItem
import com.zhihu.daily.stubs.AnalyticsServer
import com.zhihu.daily.stubs.ApiServer
import com.zhihu.za.proto.Action
import com.zhihu.za.proto.Platform
import com.zhihu.za.proto.Product
import com.zhihu.za.proto.ShareInfo
import com.zhihu.za.proto.ZaLogEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.util.concurrent.Executors

/**
 * From the app's start, with the analytics upload setting as the start command stores it: consent
 * starts both analytics pipelines; the home feed, two stories (with a way back between them) and a
 * share record entries, which each pipeline's own trigger uploads to the analytics stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppAnalyticsTest {
    private lateinit var api: ApiServer
    private lateinit var analytics: AnalyticsServer
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        api = ApiServer.start(0)
        analytics = AnalyticsServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("tiwonkydobonknihti", 0).edit()
            .putString("api_server", "http://localhost:${api.port()}").commit()
        // The analytics upload setting, as the start command stores it.
        app.getSharedPreferences("zhihu_analysis_shared_preferences", 0).edit()
            .putString("zhihu_analysis_user_defined_url", "http://localhost:${analytics.port()}").commit()
        // The build's manifest has no versionName yet; LogRouter reads it on every record.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.0"
    }

    @After
    fun tearDown() {
        api.stop()
        analytics.stop()
        worker.shutdown()
    }

    /** The easy-ZA pipeline's stored entries (Room refuses the main thread, as in the app). */
    private fun stored() = worker.submit<List<ZaLogEntry>> {
        LogStorage.getInstance().query(400).map { ZaLogEntry.ADAPTER.decode(it.data) }
    }.get()

    private fun openStory(home: MainActivity, index: Int): Pair<ContentActivity, Long> {
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as FeedRecyclerAdapter
        awaitUntil { (0 until adapter.itemCount).count { adapter.getFeed(it) is FeedStory } > 1 }
        val position = (0 until adapter.itemCount).filter { adapter.getFeed(it) is FeedStory }[index]
        list.scrollToPosition(position)
        awaitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val story = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().visible().get()
        val storyId = (adapter.getFeed(position) as FeedStory).storyId
        var web: WebView? = null
        awaitUntil {
            web = webViews(story.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl?.endsWith("/story/$storyId") == true }
            web != null
        }
        // Robolectric has no web engine: the page's start is reported as the engine would report it.
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        return story to storyId
    }

    @Test
    fun homeStoriesAndShareAreRecordedAndUploadedByBothPipelines() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        privacy.findViewById<View>(R.id.agreeButton).performClick()
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(privacy).nextStartedActivity)
            .setup().visible().get()

        val (first, firstId) = openStory(home, 0)
        first.findViewById<View>(R.id.back_button).performClick()
        val (story, storyId) = openStory(home, 1)
        story.findViewById<View>(R.id.share_button).performClick()
        awaitUntil { shadowOf(story).peekNextStartedActivity() != null }
        val share = Robolectric.buildActivity(ShareHostActivity::class.java, shadowOf(story).nextStartedActivity)
            .setup().visible().get()
        val label = share.getString(CopyLinkShareItem.titleRes)
        fun copyLink() = share.findViewById<RecyclerView>(R.id.share_panel_bottom_list)?.let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.label).text.toString() == label }
        }
        awaitUntil { copyLink() != null }
        copyLink()!!.performClick()

        // The easy-ZA pipeline uploads what it has stored on its first record a minute after its last
        // upload: once the share is stored, that minute is made to have passed, and going back records.
        awaitUntil { stored().any { it.detail.view.id == 6013 } }
        PrefsUtils.putLongPref(home, "max_interval_job_key", 0L)
        story.findViewById<View>(R.id.back_button).performClick()
        // The base screens' tracker sends on its own 5 s timer while an upload URL is set.
        awaitUntil(30_000) {
            analytics.entries().any { it.detail.view.id == 6013 } && analytics.entries().count { it.log_version == "2.5.47" } >= 2
        }
        val (easyZa, base) = analytics.entries().partition { it.log_version == "2.5.83" }

        val pages = easyZa.filter { it.log_type == ZaLogEntry.LogType.PageShow }
        assertEquals(listOf(5991, 5992, 5992), pages.map { it.detail.view.id })
        assertEquals(listOf("fakeurl://home_page", "fakeurl://content", "fakeurl://content"), pages.map { it.detail.view.url })
        val clicks = easyZa.filter { it.detail.view.id == 6000 }
        assertEquals(listOf(Action.Type.Click, Action.Type.Click), clicks.map { it.detail.view.action })
        assertEquals(listOf(firstId, storyId).map { it.toString() }, clicks.map { it.extra.module[0].card.content[0].token })
        val shared = easyZa.last { it.detail.view.id == 6013 }
        assertEquals(ZaLogEntry.LogType.Event, shared.log_type)
        assertEquals(Action.Type.Share, shared.detail.view.action)
        assertEquals(ShareInfo.Type.CopyLink, shared.extra.share.type)
        assertEquals(storyId.toString(), shared.extra.module[0].card.content[0].token)
        // The story pages' views through the base screens' tracker, with this app's platform and product.
        val storyPages = base.filter { it.log_type == ZaLogEntry.LogType.PageShow }
        assertEquals(listOf(firstId, storyId).map { "/story/$it" }, storyPages.map { URI(it.detail.view.url).path })
        assertEquals(Product.Type.Zhihu, storyPages[0].base.client.product)
        assertEquals(Platform.Type.AndroidPhone, storyPages[0].base.client.platform)
    }
}
