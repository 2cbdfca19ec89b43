/*
 * Shares the first story of the latest list from a fresh ApiServer through ContentActivity's share
 * button, opens ShareHostActivity from the intent the page sends, and picks targets in its
 * SharePanelLayout. openPanel sets host, so every test calls it, directly or through shareTo,
 * before reading host or calling pick. Targets are made available by registering ACTION_SEND
 * activities in Robolectric's package manager. shareTo checks the app component and a non-empty
 * thumbnail file, then returns the intent for text checks.
 */
package com.zhihu.daily.android.epic.share

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.android.library.sharecore.activity.ShareHostActivity
import com.zhihu.android.library.sharecore.share.ShareTarget
import com.zhihu.android.library.sharecore.widget.SharePanelLayout
import com.zhihu.android.picture.PictureCache
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.ContentActivity
import com.zhihu.daily.android.epic.awaitUntil
import com.zhihu.daily.android.epic.webViews
import com.zhihu.daily.android.epic.db.AppDatabase
import com.zhihu.daily.stubs.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * A story's share button opens the share panel in the share host, and each kind of target picked
 * there does its share.
 */
@RunWith(RobolectricTestRunner::class)
class StoryShareTest {
    private lateinit var server: ApiServer
    private lateinit var storyUrl: String
    private lateinit var title: String
    /**
     * Set only by openPanel, and pick and every assertion on host need it set first.
     */
    private lateinit var host: Activity

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        // The app's database outlives each test in this process: stories stored against an earlier
        // server are dropped so the page's story comes from this one.
        AppDatabase.instance.clearAllTables()
        // The app reads its API base from these preferences, so setting it before any activity is
        // built points the app at this server.
        val base = "http://localhost:${server.port()}"
        RuntimeEnvironment.getApplication().getSharedPreferences("tiwonkydobonknihti", 0).edit()
            .putString("api_server", base).commit()
        // A plain HttpClient reads the latest list directly, so the story's URL and title come
        // from the server and not from the app.
        val latest = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create("$base/api/4/stories/latest")).build(),
            HttpResponse.BodyHandlers.ofString()
        ).body()
        val story = com.zhihu.android.api.util.JsonMapper.getMapper().readTree(latest).path("stories").get(0)
        storyUrl = story.path("url").asText()
        title = story.path("title").asText()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun copyLinkPutsTheStoryUrlOnTheClipboard() {
        // Copy link needs no other app, so no activity is registered.
        pick(openPanel(), CopyLinkShareItem)

        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(storyUrl, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The share host finishes once the link is copied.
        assertTrue(host.isFinishing)
    }

    @Test
    fun browserOpensTheStoryUrl() {
        pick(openPanel(), BrowserShareItem)

        val started = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(storyUrl), started.data)
        // No component means the intent is implicit and is left to whatever app handles the URL.
        assertNull(started.component)
    }

    @Test
    fun moreListsTheAppsThatTakeTheShareAndSendsTitleAndUrl() {
        val notes = ComponentName("com.example.notes", "com.example.notes.ShareActivity")
        // The notes activity is the only ACTION_SEND handler registered, so after More it is
        // expected to be the first row.
        registerShareActivity(notes, "text/plain")
        val panel = openPanel()

        pick(panel, MoreShareItem)
        // rows is read again after More, so it holds the rows now listed instead of the targets.
        rows(panel)[0].performClick()
        awaitUntil { shadowOf(host).peekNextStartedActivity() != null }

        val started = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, started.action)
        assertEquals(notes, started.component)
        assertEquals(title, started.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text is the title and the untagged story URL joined by one space.
        assertEquals("$title $storyUrl", started.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun qqGetsTheTitleTaggedUrlAndThumbnail() {
        // NATIVE graphics makes bitmaps real, so shareTo can find a non-empty thumbnail file.
        val started = shareTo(ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"), QqShareItem)

        assertEquals(title, started.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = started.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("$title "))
        // The text starts with the title and holds the story URL followed by campaign parameters
        // that name this target as their source.
        assertTrue(text, text.contains(" $storyUrl?utm_campaign=in_app_share&utm_medium=Android&utm_source=qq"))
    }

    @Test
    fun qqGetsTheShareWithoutAThumbnailWhenTheImageFailsToLoad() {
        val qq = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
        // Registered before the panel opens, because the panel leaves out social targets whose
        // apps are missing.
        registerShareActivity(qq, "*/*")
        val panel = openPanel()
        // The story's image can no longer be had: nothing is cached and its server is gone.
        PictureCache.clear()
        // The panel is opened while the server still runs, so the page loads, and only then are
        // the cache and server removed.
        server.stop()
        pick(panel, QqShareItem)
        awaitUntil { shadowOf(host).peekNextStartedActivity() != null }

        val started = shadowOf(host).nextStartedActivity
        assertEquals(qq, started.component)
        // Without a loadable image the share still starts, with no stream extra.
        assertNull(started.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        val text = started.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(" $storyUrl?utm_campaign=in_app_share&utm_medium=Android&utm_source=qq"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun weiboGetsTheTitleTaggedUrlAndThumbnail() {
        val started = shareTo(ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity"), WeiboShareItem)

        val text = started.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(title))
        // Here the tagged URL uses a different source value from the one in the QqShareItem tests.
        assertTrue(text, text.contains("$storyUrl?utm_campaign=in_app_share&utm_medium=Android&utm_source=sina"))
    }

    @Test
    fun socialTargetsAreLeftOutWhenTheirAppsAreMissing() {
        // No share activity is registered, so only targets that need no app should get rows.
        val labels = rows(openPanel()).map { it.findViewById<TextView>(R.id.label).text.toString() }

        assertTrue(labels.contains(host.getString(CopyLinkShareItem.titleRes)))
        assertFalse(labels.contains(host.getString(QqShareItem.titleRes)))
        assertFalse(labels.contains(host.getString(WechatShareItem.titleRes)))
    }

    // Picks the target in the panel of a story; its app gets the share with the story's thumbnail as a file.
    private fun shareTo(app: ComponentName, target: ShareTarget): Intent {
        registerShareActivity(app, "*/*")
        pick(openPanel(), target)
        awaitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val started = shadowOf(host).nextStartedActivity
        assertEquals(app, started.component)
        // The stream Uri's path is opened as a local file, and its length must be above zero.
        assertTrue(File(started.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!).length() > 0)
        return started
    }

    private fun registerShareActivity(component: ComponentName, type: String) {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // The activity must exist in the package manager before an intent filter can be added for
        // it.
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SEND, type))
    }

    // The story page's share button, then the share host started with the intent the page sent.
    private fun openPanel(): SharePanelLayout {
        // The story id is the URL's last path segment, and toLong throws if that segment is not a
        // number.
        val storyId = Uri.parse(storyUrl).lastPathSegment!!.toLong()
        val intent = ContentActivity.createIntent(RuntimeEnvironment.getApplication(), storyId, "source_story", null)
        val page = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().visible().get()
        // The reader taps share once the story's page has loaded.
        awaitUntil { webViews(page.window.decorView).any { shadowOf(it).lastLoadedUrl == storyUrl } }
        page.findViewById<View>(R.id.share_button).performClick()
        awaitUntil { shadowOf(page).peekNextStartedActivity() != null }
        val shareIntent = shadowOf(page).nextStartedActivity
        assertEquals(ShareHostActivity::class.java.name, shareIntent.component!!.className)
        // A click only records the intent, so the share host is built here from it, and host is
        // set for the later checks.
        host = Robolectric.buildActivity(ShareHostActivity::class.java, shareIntent).setup().visible().get()
        var panel: SharePanelLayout? = null
        // The panel is searched for again on each poll, since it may be added to the window late,
        // and it counts as ready only once its list has rows.
        awaitUntil {
            panel = find(host.window.decorView)
            panel != null && rows(panel!!).isNotEmpty()
        }
        return panel!!
    }

    /**
     * A depth-first search over the view tree for the first SharePanelLayout, or null when there
     * is none.
     */
    private fun find(view: View): SharePanelLayout? = when (view) {
        is SharePanelLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun rows(panel: SharePanelLayout): List<View> {
        val list = panel.findViewById<RecyclerView>(R.id.share_panel_bottom_list)
        // These are the RecyclerView's children now attached, in layout order, so rows not laid
        // out are not included.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun pick(panel: SharePanelLayout, target: ShareTarget) {
        val label = host.getString(target.titleRes)
        // Rows are matched by their label against the target's title string, and first throws if
        // no row matches.
        rows(panel).first { it.findViewById<TextView>(R.id.label).text.toString() == label }.performClick()
        // Idling runs the work the click posted before the test checks its result.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
