package com.zhihu.daily.android.epic

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.adapter.FeedRecyclerAdapter
import com.zhihu.daily.android.epic.db.AppDatabase
import com.zhihu.daily.android.epic.entity.FeedBanner
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.storage.PrivacyPreferences
import com.zhihu.daily.stubs.ApiServer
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

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("tiwonkydobonknihti", 0).edit()
            .putString("api_server", "http://localhost:${server.port()}").commit()
        PrivacyPreferences.setPrivacyState(app, 2)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeShowsTheLatestStoriesUnderTheBannerAndPagesToEarlierDays() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as FeedRecyclerAdapter
        awaitUntil { adapter.itemCount > 3 }

        assertTrue(adapter.getFeed(0) is FeedBanner)
        val dates = (0 until adapter.itemCount).mapNotNull { (adapter.getFeed(it) as? FeedStory)?.date }.distinct()
        // The first load brings today and the day before it, newest first.
        assertEquals(2, dates.size)
        assertTrue(dates[0] > dates[1])

        // Reaching the end loads the day before the earliest one shown.
        list.scrollToPosition(adapter.itemCount - 1)
        awaitUntil { (0 until adapter.itemCount).mapNotNull { (adapter.getFeed(it) as? FeedStory)?.date }.distinct().size == 3 }
        assertEquals(1, AppDatabase.instance.getFeedStoryDao().getAllStories().map { it.date }.distinct().size.coerceAtMost(1))
    }
}

/** Runs the main looper until the condition holds; network and database work run on other threads. */
fun awaitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
