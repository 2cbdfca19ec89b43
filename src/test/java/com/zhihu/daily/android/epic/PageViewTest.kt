package com.zhihu.daily.android.epic

import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import com.zhihu.android.apm.core.ApmContext
import com.zhihu.android.apm.smoother.db.FluencyCacheManager
import com.zhihu.android.apm.smoother.db.FluencyEntity
import com.zhihu.daily.android.epic.comment.HomeFragment
import com.zhihu.daily.android.storage.PrivacyPreferences
import com.zhihu.daily.stubs.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * With the privacy choice made, the page tracker records the home page's creation, and the fps
 * samples, stored once the app goes to the background.
 */
@RunWith(RobolectricTestRunner::class)
class PageViewTest {

    @Test
    fun theHomePageIsStoredWhenTheAppGoesToTheBackground() {
        val server = ApiServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("tiwonkydobonknihti", 0).edit()
            .putString("api_server", "http://localhost:${server.port()}").commit()
        PrivacyPreferences.setPrivacyState(app, 2)
        // What App.onCreate runs when the choice is already stored.
        PrivacySettings.performPrivacySettings(app)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.pause()
        // The page's create record is saved on the APM thread; let it run before the flush.
        val saved = CountDownLatch(1)
        Handler(ApmContext.getLooper()).post(saved::countDown)
        saved.await(10, TimeUnit.SECONDS)
        // An fps sample of the page, which the same flush writes to the fluency database.
        FluencyCacheManager.getInstance().add(FluencyEntity().apply { pageId = 1; timestamp = 1; fps = 58 })
        controller.stop()

        val db = app.getDatabasePath("apm_page.db")
        // Read once Room has made the file and its tables. A page id is its class's hash code
        // times a million plus a sequence number.
        fun pages(): Int = if (!db.exists()) 0 else runCatching { SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READONLY).use {
            it.rawQuery("SELECT pageId FROM PageCreateEntity", null).use { cursor ->
                (0 until cursor.count).count { row ->
                    cursor.moveToPosition(row)
                    cursor.getLong(0) / 1_000_000 == HomeFragment::class.java.hashCode().toLong()
                }
            }
        } }.getOrDefault(0)
        awaitUntil { pages() > 0 }
        assertEquals(1, pages())
        val fluency = app.getDatabasePath("apm_fluency.db")
        fun fps(): List<Int> = if (!fluency.exists()) emptyList() else runCatching { SQLiteDatabase.openDatabase(fluency.path, null, SQLiteDatabase.OPEN_READONLY).use {
            it.rawQuery("SELECT fps FROM FluencyEntity", null).use { cursor -> (0 until cursor.count).map { row -> cursor.moveToPosition(row); cursor.getInt(0) } }
        } }.getOrDefault(emptyList())
        awaitUntil { fps().isNotEmpty() }
        assertEquals(listOf(58), fps())
        server.stop()
    }
}
