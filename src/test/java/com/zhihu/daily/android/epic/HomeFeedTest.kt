package com.zhihu.daily.android.epic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.account.CurrentUserProvider
import com.zhihu.daily.android.epic.adapter.FeedRecyclerAdapter
import com.zhihu.daily.android.epic.api.DailyInterceptor
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.entity.FeedBanner
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.storage.PrivacyPreferences
import com.zhihu.daily.stubs.ApiServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/**
 * The home feed in MainActivity, against the stand-in server: the banner and the latest two days
 * first, then earlier days once the list is scrolled to its end.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, which port() then reports for the setting
        // below.
        server = ApiServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        // Written with commit, synchronously, before any activity is built, so the setting is in
        // place when MainActivity starts.
        app.getSharedPreferences("tiwonkydobonknihti", 0).edit()
            .putString("api_server", "http://localhost:${server.port()}").commit()
        PrivacyPreferences.setPrivacyState(app, 2)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeShowsTheBannerAndTheLatestDaysThenEarlierDaysAtTheEnd() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as FeedRecyclerAdapter
        // The distinct dates of the story rows in adapter order. Banners and other feed kinds are
        // skipped, and distinct keeps each date at its first position.
        fun dates() = (0 until adapter.itemCount).mapNotNull { (adapter.getFeed(it) as? FeedStory)?.date }.distinct()
        awaitUntil { dates().isNotEmpty() }

        assertTrue(adapter.getFeed(0) is FeedBanner)
        assertEquals(listOf(day(0), day(-1)), dates())

        // Scrolled to the end, the list loads the days before: paging goes back from there.
        list.smoothScrollToPosition(adapter.itemCount - 1)
        awaitUntil { dates().size > 2 }
        assertEquals(listOf(day(0), day(-1), day(-2), day(-3)), dates())
    }

    @Test
    fun feedRequestsGoOutOnADeviceWhoseModelNameIsNotAscii() {
        // Build.MODEL with non-ASCII characters; the 200 asserted below shows the request was sent
        // and answered.
        ShadowBuild.setModel("小米 6")
        val client = OkHttpClient.Builder().addInterceptor(DailyInterceptor(object : CurrentUserProvider {
            override val currentUser: DailyUser? = null
        })).build()
        val request = Request.Builder().url("http://localhost:${server.port()}/api/4/stories/latest").build()
        assertEquals(200, client.newCall(request).execute().use { it.code() })
    }

    /**
     * Today, moved by offset days in the default calendar and time zone (crossing month and year
     * ends), in the yyyyMMdd form the story dates are compared in.
     */
    private fun day(offset: Int): String = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        .format(Calendar.getInstance().apply { add(Calendar.DATE, offset) }.time)
}

/** Runs the main looper, its clock moving, until the condition holds; network and database work run on other threads. */
fun awaitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    // The condition is tested first, so one that already holds returns at once. The timeout is
    // checked only after a miss, and it ends the wait with an IllegalStateException.
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        // Each round moves the main looper's clock 16 ms and runs what falls due. It then sleeps
        // 10 ms so network and database work on other threads can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(10)
    }
}

/** The web views under a view, as the story pages hold them. */
fun webViews(view: View): List<WebView> = when (view) {
    is WebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
    else -> emptyList()
}
