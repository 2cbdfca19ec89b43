/*
 * Opens the replies and likes screens for seed comment 1 against a fresh CommentsServer and reads
 * back what their lists and the server show. The helpers read a CommentsAdapter's comments and
 * delete the first row through its popup menu. waitFor drives the main looper while replies arrive
 * from the server.
 */
package com.zhihu.daily.android.epic.comment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.activity.CommentLikesActivity
import com.zhihu.daily.android.epic.activity.CommentRepliesActivity
import com.zhihu.daily.android.epic.activity.ContentActivity
import com.zhihu.daily.android.epic.adapter.CommentsAdapter
import com.zhihu.daily.android.epic.comment.CommentsServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Comment 1 of the seed is Lin Qiao's on story 9101, liked by Sam Ortiz and Noor Haddad, and replied to by Noor Haddad (comment 3). */
@RunWith(RobolectricTestRunner::class)
class CommentRepliesAndLikesTest {
    private lateinit var server: CommentsServer

    @Before
    fun setUp() {
        server = CommentsServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Casts the list's adapter to CommentsAdapter, so this only works on lists that use that
     * adapter.
     */
    private fun Activity.comments(id: Int) =
        (findViewById<RecyclerView>(id).adapter as CommentsAdapter).getComments()

    private fun Activity.deleteFirstComment(listId: Int) {
        val list = findViewById<RecyclerView>(listId)
        // A row's holder exists only once the list has bound and laid it out, so the test waits
        // before clicking its more icon.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.moreIconView).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup shown by the click is taken from the shadow, and its click listener is called
        // directly with the delete item, as a tap on that entry would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
    }

    @Test
    fun repliesShowTheOriginalCommentItsRepliesAndTheStory() {
        server.signIn("lin-qiao")
        val activity = Robolectric.buildActivity(CommentRepliesActivity::class.java, CommentRepliesActivity.createIntent(App.get(), 1)).setup().get()
        // The original comment comes first and the reply after it, so the ids read 1 then 3.
        waitFor { activity.comments(R.id.commentsRecyclerView).size == 2 }
        assertEquals(listOf(1L, 3L), activity.comments(R.id.commentsRecyclerView).map { it.id })
        val title = activity.findViewById<TextView>(R.id.storyTitleView).text.toString()
        assertTrue(title.isNotEmpty())

        // The click only records the intent it starts, and nextStartedActivity reads that intent
        // back without launching it.
        activity.findViewById<View>(R.id.storyTitle).performClick()
        val story = shadowOf(activity).nextStartedActivity
        assertEquals(ContentActivity::class.java.name, story.component?.className)
    }

    @Test
    fun likesShowMyCommentAndWhoLikedItAndDeleteIt() {
        val token = server.signIn("lin-qiao")
        val activity = Robolectric.buildActivity(CommentLikesActivity::class.java, CommentLikesActivity.createIntent(App.get(), 1)).setup().get()
        val likes = activity.findViewById<RecyclerView>(R.id.likesRecyclerView)
        // Two rows, one for each user who liked comment 1.
        waitFor { likes.adapter?.itemCount == 2 }
        assertEquals(listOf(1L), activity.comments(R.id.commentsRecyclerView).map { it.id })

        activity.deleteFirstComment(R.id.commentsRecyclerView)
        waitFor { activity.isFinishing }
        // The app's own token is used so the server answers as the same user, and comment 1 must
        // be gone from the story's short comments after the screen closes.
        assertTrue(server.send("GET", "/api/4/story/9101/short-comments", token).path("comments").none { it.path("id").asLong() == 1L })
    }
}
