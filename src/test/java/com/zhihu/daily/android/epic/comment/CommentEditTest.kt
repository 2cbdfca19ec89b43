/*
 * Uses CommentsServer and its waitFor to publish a comment and a reply on story 9101 through
 * CommentEditActivity. It checks that both reach the server and that the list shows them after a
 * refresh. It also checks that the publish button tracks whether text is present, and that back
 * with typed text asks for confirmation before closing. publish fills the text, taps publish and
 * waits for the editor to finish.
 */
package com.zhihu.daily.android.epic.comment

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.activity.CommentEditActivity
import com.zhihu.daily.android.epic.activity.CommentListActivity
import com.zhihu.daily.android.epic.adapter.CommentsAdapter
import com.zhihu.daily.android.epic.comment.CommentsServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CommentEditTest {
    private lateinit var server: CommentsServer

    @Before
    fun setUp() {
        server = CommentsServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The intent decides the mode: a null reply-to id and name open a plain comment, while an id
     * and an author name open a reply.
     */
    private fun edit(intent: Intent): Activity = Robolectric.buildActivity(CommentEditActivity::class.java, intent).setup().get()

    private fun Activity.publish(text: String) {
        findViewById<EditText>(R.id.commentEditText).setText(text)
        findViewById<TextView>(R.id.publishButton).performClick()
        waitFor { isFinishing }
    }

    @Test
    fun aCommentAndAReplyReachTheServerAndTheList() {
        // signIn returns the token that the direct server requests below use to act as the same
        // user.
        val token = server.signIn("lin-qiao")
        val list = Robolectric.buildActivity(CommentListActivity::class.java, CommentListActivity.createIntent(App.get(), 9101)).setup().get()
        val comments = { (list.findViewById<RecyclerView>(R.id.recyclerView).adapter as CommentsAdapter).getComments() }
        // Story 9101 starts with four comments, one long and three short.
        waitFor { comments().size == 4 }

        val comment = edit(CommentEditActivity.createIntent(App.get(), 9101, null, null))
        comment.publish("Bread keeps best in a cloth bag.")
        assertEquals(Activity.RESULT_OK, shadowOf(comment).resultCode)
        val reply = edit(CommentEditActivity.createIntent(App.get(), 9101, 2, "Sam Ortiz"))
        reply.publish("Toast it is.")
        assertEquals(Activity.RESULT_OK, shadowOf(reply).resultCode)

        // The own flag marks a comment written by the token's user, and reply_to.id ties the reply
        // to comment 2.
        val onServer = server.send("GET", "/api/4/story/9101/short-comments", token).path("comments")
        assertTrue(onServer.any { it.path("content").asText() == "Bread keeps best in a cloth bag." && it.path("own").asBoolean() })
        assertTrue(onServer.any { it.path("content").asText() == "Toast it is." && it.path("reply_to").path("id").asLong() == 2L })

        // The editor's RESULT_OK for request code 100 refreshes the list.
        list.findViewById<android.view.View>(R.id.commentsEditLayout).performClick()
        // receiveResult is sent with the started intent, so the result matches the request the
        // list opened. After it the list reloads and grows from 4 to 6.
        val started = shadowOf(list).nextStartedActivityForResult
        assertNotNull(started)
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor { comments().size == 6 }
        // The reloaded reply carries the content of the comment it answers.
        assertTrue(comments().any { it.content == "Toast it is." && it.replyComment?.content != null })
    }

    @Test
    fun anEmptyCommentCannotBePublished() {
        server.signIn("lin-qiao")
        val activity = edit(CommentEditActivity.createIntent(App.get(), 9101, null, null))
        val publish = activity.findViewById<TextView>(R.id.publishButton)
        // Publish starts disabled, one character enables it, and clearing the field disables it
        // again.
        assertFalse(publish.isEnabled)
        activity.findViewById<EditText>(R.id.commentEditText).setText("x")
        assertTrue(publish.isEnabled)
        activity.findViewById<EditText>(R.id.commentEditText).setText("")
        assertFalse(publish.isEnabled)
    }

    @Test
    fun backAsksBeforeThrowingAwayTypedText() {
        server.signIn("lin-qiao")
        val activity = edit(CommentEditActivity.createIntent(App.get(), 9101, null, null))
        activity.findViewById<EditText>(R.id.commentEditText).setText("half a thought")
        activity.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        // The dialog is up and the activity stays open until the positive button is pressed.
        assertFalse(activity.isFinishing)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
    }
}
