/*
 * Opens ContentActivity on the first story of the latest list from a fresh StandIn server and
 * checks the page it shows, its read mark, the like and favorite buttons, and the comment button.
 * openStory waits for the activity's ContentHostViewModel to hold the story info before a test
 * touches any view.
 */
package com.zhihu.daily.android.epic.content

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.webViews
import com.zhihu.daily.android.epic.activity.CommentListActivity
import com.zhihu.daily.android.epic.activity.ContentActivity
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.viewmodel.ContentHostViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentPagerTest {
    private lateinit var standIn: StandIn
    private var storyId = 0L

    @Before
    fun setUp() {
        standIn = StandIn()
        // The story id is taken from the server's own latest list, so every test opens a story the
        // server knows.
        storyId = standIn.get("/api/4/stories/latest").path("stories").get(0).path("id").asLong()
    }

    @After
    fun tearDown() = standIn.stop()

    private fun openStory(): ContentActivity {
        val intent = ContentActivity.createIntent(RuntimeEnvironment.getApplication(), storyId, "source_story", null)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().visible().get()
        // ViewModelProviders.of(activity) returns the model scoped to this activity, which is the
        // same instance the activity fills, so its storyInfo shows when loading is done.
        val model = ViewModelProviders.of(activity).get(ContentHostViewModel::class.java)
        StandIn.waitFor { model.storyInfo?.value != null }
        return activity
    }

    @Test
    fun openingAStoryShowsItsPageAndMarksItRead() {
        val activity = openStory()
        val pager = activity.findViewById<ViewPager>(R.id.content_view_pager)
        // A single story opened with the "source_story" source gives a pager of one page.
        assertEquals(1, pager.adapter!!.count)
        StandIn.waitFor { webViews(pager).any { shadowOf(it).lastLoadedUrl?.endsWith("/story/$storyId") == true } }
        StandIn.waitFor { AppComponent.get().readItemsRepository.isRead(storyId) }
    }

    @Test
    fun likeAndFavoriteChangeOnTheServer() {
        // Signing in sets the token that StandIn.get sends, so the story-extra read below shows
        // this user's vote and favorite.
        standIn.signIn()
        val activity = openStory()
        activity.findViewById<View>(R.id.like_button).performClick()
        StandIn.waitFor { standIn.get("/api/4/story-extra/$storyId").path("vote_status").asInt() == 1 }
        activity.findViewById<View>(R.id.favor_button).performClick()
        StandIn.waitFor { standIn.get("/api/4/story-extra/$storyId").path("favorite").asBoolean() }
    }

    @Test
    fun theCommentButtonOpensTheCommentList() {
        val activity = openStory()
        activity.findViewById<View>(R.id.comment_button).performClick()
        // peekNextStartedActivity waits without taking the intent, and nextStartedActivity then
        // takes it for the check.
        StandIn.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CommentListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
