/*
 * Opens CommentListActivity for story 9101 against CommentsServer. It checks the order of the
 * comments, the counts in the title and the sticky header, and that a signed-out user is sent to
 * the sign-in sheet. It also checks that like, unlike, report and delete reach the server. row
 * scrolls the RecyclerView until a view holder exists, because icons can only be clicked on bound
 * rows.
 */
package com.zhihu.daily.android.epic.comment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.activity.CommentListActivity
import com.zhihu.daily.android.epic.adapter.CommentsAdapter
import com.zhihu.daily.android.epic.comment.CommentsServer.Companion.waitFor
import com.zhihu.daily.android.epic.entity.StoryComment
import com.zhihu.daily.android.epic.widget.CommentHeaderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Story 9101 of the seed has one long comment (4, by Jun Mori) and three short ones (1 and 3 by Lin Qiao and Noor Haddad, 2 by Sam Ortiz). */
@RunWith(RobolectricTestRunner::class)
class CommentListTest {
    private lateinit var server: CommentsServer

    @Before
    fun setUp() {
        server = CommentsServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): Activity =
        Robolectric.buildActivity(CommentListActivity::class.java, CommentListActivity.createIntent(App.get(), 9101)).setup().get()

    private fun Activity.list() = findViewById<RecyclerView>(R.id.recyclerView)
    private fun Activity.comments(): List<StoryComment> = (list().adapter as CommentsAdapter).getComments()

    /**
     * Finds the adapter position of the comment, scrolls to it, and waits for layout to bind that
     * position before returning its item view.
     */
    private fun Activity.row(commentId: Long): View {
        val position = comments().indexOfFirst { it.id == commentId }
        list().scrollToPosition(position)
        waitFor { list().findViewHolderForAdapterPosition(position) != null }
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun showsTheServersLongThenShortCommentsWithTheirCounts() {
        val activity = open()
        waitFor { activity.comments().size == 4 }
        // The long comment comes first, then the short ones in descending id: 4, 3, 2, 1.
        assertEquals(listOf(4L, 3L, 2L, 1L), activity.comments().map { it.id })
        assertEquals(listOf(true, false, false, false), activity.comments().map { it.isLong })
        // The title shows the total of 4, and the sticky header shows the short count of 3.
        waitFor { activity.findViewById<View>(R.id.titleBar).findViewById<android.widget.TextView>(R.id.title_view)?.text?.contains("4") == true }
        assertEquals(App.get().getString(R.string.epic_comment_short_header, 3),
            activity.findViewById<CommentHeaderView>(R.id.stickyHeaderView).findViewById<android.widget.TextView>(R.id.headerTextView).text.toString())
    }

    @Test
    fun writeAsksForSignInWithoutAUser() {
        // Signs out before opening, so the list starts with no user.
        signOut()
        val activity = open() as androidx.fragment.app.FragmentActivity
        activity.findViewById<View>(R.id.commentsEditLayout).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment") != null }
        // Only the sign-in sheet appears; no editor was started for a result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun likeDeleteAndReportReachTheServer() {
        val token = server.signIn("lin-qiao")
        val activity = open()
        waitFor { activity.comments().size == 4 }

        // Lin Qiao likes Noor Haddad's comment 3 and takes back the like of Sam Ortiz's comment 2.
        activity.row(3).findViewById<View>(R.id.likeIconView).performClick()
        activity.row(2).findViewById<View>(R.id.likeIconView).performClick()
        // Each wait polls the server's vote state until it matches the click: comment 3 becomes
        // voted and comment 2 stops being voted.
        waitFor { server.send("GET", "/api/4/comment/3/votes", token).path("comment").path("voted").asBoolean() }
        waitFor { !server.send("GET", "/api/4/comment/2/votes", token).path("comment").path("voted").asBoolean() }

        // Redirects standard output, because the report is visible only as a line the server
        // prints. The finally block restores the stream even when the wait fails.
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        try {
            activity.row(2).findViewById<View>(R.id.moreIconView).performClick()
            shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.report))
            waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { log.toString().contains("comment 2 reported by user 1") }
        } finally {
            System.setOut(out)
        }

        activity.row(1).findViewById<View>(R.id.moreIconView).performClick()
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener
            .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.delete))
        // Waits until the server's short comment list no longer has comment 1, and then checks
        // that the adapter has also dropped it.
        waitFor { server.send("GET", "/api/4/story/9101/short-comments", token).path("comments").none { it.path("id").asLong() == 1L } }
        assertTrue(activity.comments().none { it.id == 1L })
        // The title's count follows the delete: story info is reloaded once the delete has returned.
        val count = server.send("GET", "/api/4/story-extra/9101", token).path("comments").asInt()
        waitFor { activity.findViewById<View>(R.id.titleBar).findViewById<android.widget.TextView>(R.id.title_view)?.text.toString() ==
            App.get().getString(R.string.epic_comment_list_title_pattern, count) }
    }

    private fun signOut() {
        // logoutUser suspends, so it runs under runBlocking. The wait lasts until the user live
        // data is cleared.
        kotlinx.coroutines.runBlocking { com.zhihu.daily.android.epic.component.AppComponent.get().userManager.logoutUser() }
        waitFor { com.zhihu.daily.android.epic.component.AppComponent.get().userManager.userLiveData.value == null }
    }
}
