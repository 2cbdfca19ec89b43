package com.zhihu.daily.android.epic.share

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.flipboard.bottomsheet.BottomSheetLayout
import com.zhihu.android.app.lifecycle.PageLifecycle
import com.zhihu.android.library.sharecore.share.MoreTarget
import com.zhihu.android.library.sharecore.share.ShareTarget
import com.zhihu.android.library.sharecore.util.createShareIntent
import com.zhihu.android.library.sharecore.widget.SharePanelLayout
import com.zhihu.daily.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * A story's share panel: each kind of target, picked from the panel, does its share.
 */
@RunWith(RobolectricTestRunner::class)
class StoryShareTest {
    private lateinit var activity: Activity
    private lateinit var sharable: FeedStorySharable
    private val outcomes = mutableListOf<String>()

    // Success and failure as the share fragment reads them.
    private val lifecycle = object : PageLifecycle {
        override fun onPause() {
            outcomes += "success"
        }

        override fun onDestroy() {
            outcomes += "failure"
        }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val image = File(activity.cacheDir, "story.png")
        image.outputStream().use {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        sharable = FeedStorySharable(ShareStory {
            id = 9527
            title = "Morning tea"
            originalUrl = "https://daily.example/story/9527"
            imageUrl = Uri.fromFile(image).toString()
        })
    }

    @Test
    fun copyLinkPutsTheStoryUrlOnTheClipboard() {
        pick(openPanel(), CopyLinkShareItem)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://daily.example/story/9527", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(listOf("success"), outcomes)
    }

    @Test
    fun browserOpensTheStoryUrl() {
        pick(openPanel(), BrowserShareItem)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://daily.example/story/9527"), started.data)
        assertNull(started.component)
        assertEquals(listOf("success"), outcomes)
    }

    @Test
    fun moreListsTheAppsThatTakeTheShareAndSendsTitleAndUrl() {
        val notes = ComponentName("com.example.notes", "com.example.notes.ShareActivity")
        registerShareActivity(notes, "text/plain")
        val panel = openPanel()

        pick(panel, MoreShareItem)
        pickRow(panel, 0)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, started.action)
        assertEquals(notes, started.component)
        assertEquals("Morning tea", started.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Morning tea https://daily.example/story/9527", started.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun qqGetsTheTitleAndTaggedUrl() {
        registerShareActivity(ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"), "*/*")
        // The host has no native memory for Fresco's byte pools: the story image goes through Java buffers.
        Fresco.shutDown()
        Fresco.initialize(activity.application, ImagePipelineConfig.newBuilder(activity.application)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())

        pick(openPanel(), QqShareItem)

        val started = awaitStartedActivity()
        assertEquals(ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"), started.component)
        assertEquals("Morning tea", started.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = started.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Morning tea "))
        assertTrue(text, text.endsWith(" https://daily.example/story/9527?utm_source=qq"))
    }

    @Test
    fun socialTargetsAreLeftOutWhenTheirAppsAreMissing() {
        val panel = openPanel()

        val labels = rows(panel).map { it.findViewById<TextView>(R.id.label).text.toString() }
        assertTrue(labels.contains(activity.getString(CopyLinkShareItem.titleRes)))
        assertTrue(!labels.contains(activity.getString(QqShareItem.titleRes)))
        assertTrue(!labels.contains(activity.getString(WechatShareItem.titleRes)))
    }

    private fun registerShareActivity(component: ComponentName, type: String) {
        val packageManager = shadowOf(activity.packageManager)
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SEND, type))
    }

    // The panel in a sheet, with the pick handling of the share fragment: "more" shows the apps
    // that take the intent, any other target shares.
    private fun openPanel(): SharePanelLayout {
        val panel = SharePanelLayout(activity, createShareIntent(sharable), null, sharable)
        panel.setListener { target, intent ->
            if (MoreTarget.isMore(target)) {
                panel.showBottomList()
            } else {
                target.share(activity, target.createIntent(activity, intent), lifecycle, sharable)
            }
        }
        val sheet = BottomSheetLayout(activity)
        activity.setContentView(sheet)
        sheet.showWithSheetView(panel)
        idle()
        return panel
    }

    private fun rows(panel: SharePanelLayout): List<View> {
        val list = panel.findViewById<RecyclerView>(R.id.share_panel_bottom_list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun pick(panel: SharePanelLayout, target: ShareTarget) {
        val label = activity.getString(target.titleRes)
        rows(panel).first { it.findViewById<TextView>(R.id.label).text.toString() == label }.performClick()
        idle()
    }

    private fun pickRow(panel: SharePanelLayout, index: Int) {
        rows(panel)[index].performClick()
        idle()
    }

    private fun awaitStartedActivity(): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            val started = shadowOf(activity).nextStartedActivity
            if (started != null) {
                return started
            }
            Thread.sleep(20)
        }
        throw AssertionError("no activity started; share outcomes: $outcomes")
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}
