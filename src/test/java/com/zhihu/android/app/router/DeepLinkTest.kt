package com.zhihu.android.app.router

import android.content.Intent
import android.net.Uri
import com.zhihu.android.app.ui.activity.RouterPortalActivity
import com.zhihu.daily.android.epic.activity.ContentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's own links, as the system hands them over: the manifest sends them to the router
 * portal, and the route table picks the screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private fun open(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val app = RuntimeEnvironment.getApplication()
        val handler = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(RouterPortalActivity::class.java.name, handler)
        val portal = Robolectric.buildActivity(RouterPortalActivity::class.java, intent).setup().get()
        return shadowOf(portal).nextStartedActivity
    }

    @Test
    fun storyLinkOpensThatStory() {
        val started = open("zhdaily://story?id=42")
        assertEquals(ContentActivity::class.java.name, started.component!!.className)
        // ContentActivity reads the story from the link itself.
        assertEquals("42", started.data!!.getQueryParameter("id"))
    }
}
