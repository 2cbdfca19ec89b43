/*
 * Opens NotificationsActivity for the signed-in seed user and checks where tapping a notification
 * leads, the text of a like row, and that marking all as read clears both the list and the
 * server's count. tap scrolls to a notification about comment 1, clicks its row and returns the
 * intent that was started. NotificationCount is parsed with the app's JsonMapper, so the test
 * reads the count through the same entity the app uses.
 */
package com.zhihu.daily.android.epic.comment

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.android.api.util.JsonMapper
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.CommentLikesActivity
import com.zhihu.daily.android.epic.activity.CommentRepliesActivity
import com.zhihu.daily.android.epic.activity.NotificationsActivity
import com.zhihu.daily.android.epic.adapter.NotificationAdapter
import com.zhihu.daily.android.epic.comment.CommentsServer.Companion.waitFor
import com.zhihu.daily.android.epic.entity.NotificationCount
import com.zhihu.daily.android.epic.entity.NotificationItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Lin Qiao's comment 1 of the seed is liked by two users and replied to by Noor Haddad. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private lateinit var server: CommentsServer

    @Before
    fun setUp() {
        server = CommentsServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): Activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()

    private fun Activity.list() = findViewById<RecyclerView>(R.id.recyclerView)
    private fun Activity.items() = (list().adapter as NotificationAdapter).getNotifications().orEmpty()

    private fun Activity.tap(type: Int): android.content.Intent {
        // Only notifications about subject 1 are matched, and if none has the type, the position
        // is -1, no holder binds and waitFor fails on its timeout.
        val position = items().indexOfFirst { it.type == type && it.subjectId == 1 }
        list().scrollToPosition(position)
        // scrollToPosition only asks for a layout, so the holder is there only after the looper
        // has run.
        waitFor { list().findViewHolderForAdapterPosition(position) != null }
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun aReplyOpensTheRepliesAndALikeTheLikes() {
        server.signIn("lin-qiao")
        val activity = open()
        waitFor { activity.items().isNotEmpty() }
        val replies = activity.tap(NotificationItem.TYPE_COMMENT_REPLY)
        assertEquals(CommentRepliesActivity::class.java.name, replies.component?.className)
        // The default of -1 makes a missing key_comment_id extra fail the assertion instead of
        // passing as 0.
        assertEquals(1L, replies.getLongExtra("key_comment_id", -1))
        val likes = activity.tap(NotificationItem.TYPE_LIKE)
        assertEquals(CommentLikesActivity::class.java.name, likes.component?.className)
        assertEquals(1L, likes.getLongExtra("key_comment_id", -1))
        val like = activity.items().first { it.type == NotificationItem.TYPE_LIKE && it.subjectId == 1 }
        // The like row was bound when tap scrolled to it, so its holder can be read without
        // waiting again.
        val text = activity.list().findViewHolderForAdapterPosition(activity.items().indexOf(like))!!
            .itemView.findViewById<TextView>(R.id.content_text_view).text.toString()
        assertTrue(text, text.endsWith(" 赞了你的评论 ${like.description}"))
    }

    @Test
    fun markAllReadClearsTheCount() {
        val token = server.signIn("lin-qiao")
        // The count is read with the app's token straight from the server, before the screen
        // opens, so the later zero must come from the mark-all-read click.
        val before = JsonMapper.getMapper().readValue(server.send("GET", "/api/4/notifications/count", token).toString(), NotificationCount::class.java)
        assertTrue(before.getTotalCount() > 0)
        val activity = open()
        waitFor { activity.items().isNotEmpty() }
        activity.findViewById<android.view.View>(R.id.markAllReadButton).performClick()
        // This is checked right after the click with no waitFor, so the adapter's items must
        // already be marked read.
        assertTrue(activity.items().all { it.read })
        val after = JsonMapper.getMapper().readValue(server.send("GET", "/api/4/notifications/count", token).toString(), NotificationCount::class.java)
        assertEquals(0, after.getTotalCount())
    }
}
