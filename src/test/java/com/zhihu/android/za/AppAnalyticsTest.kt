package com.zhihu.android.za

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zhihu.android.library.sharecore.activity.ShareHostActivity
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.MainActivity
import com.zhihu.daily.android.epic.activity.ContentActivity
import com.zhihu.daily.android.epic.activity.PrivacyActivity
import com.zhihu.daily.android.epic.adapter.FeedRecyclerAdapter
import com.zhihu.daily.android.epic.awaitUntil
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.share.CopyLinkShareItem
import com.zhihu.daily.stubs.AnalyticsServer
import com.zhihu.daily.stubs.ApiServer
import com.zhihu.za.proto.Action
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
import java.util.concurrent.Executors

/**
 * From the app's start: consent starts analytics; the home feed, a story and its share record
 * entries, which are stored and then uploaded to the analytics stand-in.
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
        // The build's manifest has no versionName yet; LogRouter reads it on every record.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.0"
        ZaConfig.setServerUrl("http://localhost:${analytics.port()}")
    }

    @After
    fun tearDown() {
        api.stop()
        analytics.stop()
        worker.shutdown()
    }

    /**
     * Uploads what is stored (on a worker, as in the app) until an entry with this view id has arrived.
     * An upload started earlier in the process (to the default endpoint, unreachable here) holds the
     * uploader until it fails, hence the long wait.
     */
    private fun uploaded(viewId: Int): ZaLogEntry {
        awaitUntil(60_000) {
            worker.submit { LogUploader.getInstance().uploadPending(ZaConfig.appContext) }.get()
            analytics.entries().any { it.detail.view.id == viewId }
        }
        return analytics.entries().last { it.detail.view.id == viewId }
    }

    @Test
    fun homeStoryAndShareAreRecordedStoredAndUploaded() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        privacy.findViewById<View>(R.id.agreeButton).performClick()
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(privacy).nextStartedActivity)
            .setup().visible().get()

        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as FeedRecyclerAdapter
        awaitUntil { (0 until adapter.itemCount).count { adapter.getFeed(it) is FeedStory } > 1 }
        val position = (0 until adapter.itemCount).filter { adapter.getFeed(it) is FeedStory }[0]
        val storyId = (adapter.getFeed(position) as FeedStory).storyId
        list.scrollToPosition(position)
        awaitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        val story = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().visible().get()
        awaitUntil { story.findViewById<ViewPager>(R.id.content_view_pager).adapter!!.count > 0 }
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

        val homeShow = uploaded(5991)
        assertEquals(ZaLogEntry.LogType.PageShow, homeShow.log_type)
        assertEquals("fakeurl://home_page", homeShow.detail.view.url)
        val storyShow = uploaded(5992)
        assertEquals(ZaLogEntry.LogType.PageShow, storyShow.log_type)
        assertEquals("fakeurl://content", storyShow.detail.view.url)
        val shared = uploaded(6013)
        assertEquals(ZaLogEntry.LogType.Event, shared.log_type)
        assertEquals(Action.Type.Share, shared.detail.view.action)
        assertEquals(ShareInfo.Type.CopyLink, shared.extra.share.type)
        assertEquals(storyId.toString(), shared.extra.module[0].card.content[0].token)
    }
}
