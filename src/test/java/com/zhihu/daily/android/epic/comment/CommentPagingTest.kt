/*
 * Checks comment paging against ApiServer through the app's CommentListViewModel repository, with
 * comments posted over HTTP by a signed-in seed user. Each test builds a fresh CommentsServer and
 * then calls refresh before any loadMoreLong or loadMore. The first test checks the order and
 * count of what liveComments holds. The second test checks that a deleted comment does not come
 * back on later pages.
 */
package com.zhihu.daily.android.epic.comment

import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.viewmodel.CommentListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Long comments (100 characters or more) come first, all of them, then the short ones page by page to the end. */
@RunWith(RobolectricTestRunner::class)
class CommentPagingTest {
    private lateinit var server: CommentsServer

    @Before
    fun setUp() {
        server = CommentsServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun allLongCommentsThenShortOnesPagedToTheEnd() {
        val token = server.signIn("lin-qiao")
        repeat(25) {
            // Each round posts one comment of "long", the index and 100 x's, so it is over 100
            // characters, and one "short" comment well under that, so 25 of each kind are posted.
            server.send("POST", "/api/4/news/9101/comment", token, """{"content":"long $it ${"x".repeat(100)}"}""")
            server.send("POST", "/api/4/news/9101/comment", token, """{"content":"short $it"}""")
        }
        val repo = CommentListViewModel(App.get()).register<CommentListViewModel>().repo
        runBlocking {
            repo.refresh(9101)
            repo.loadMoreLong(9101)
            while (!repo.isReachedEnd) repo.loadMore(9101)
        }
        val comments = repo.liveComments.value!!
        // 25 long and 25 short comments were posted, so the counts of 26 and 28 expect the seed to
        // hold one long and three short comments of its own on story 9101.
        assertEquals(26, comments.count { it.isLong })
        assertEquals(28, comments.count { !it.isLong })
        assertTrue(comments.take(26).all { it.isLong })
        // Equal sizes mean no id came twice across the long and short pages.
        assertEquals(comments.size, comments.map { it.id }.toSet().size)
    }

    @Test
    fun aDeletedCommentStaysGoneWhenMoreLoad() {
        val token = server.signIn("lin-qiao")
        repeat(25) { server.send("POST", "/api/4/news/9101/comment", token, """{"content":"short $it"}""") }
        val repo = CommentListViewModel(App.get()).register<CommentListViewModel>().repo
        runBlocking {
            repo.refresh(9101)
            // With 25 short comments posted, "short 24" is the newest, and first throws if the
            // first page loaded by refresh does not hold it.
            val mine = repo.liveComments.value!!.first { it.content == "short 24" }
            repo.deleteComment(mine.id)
            while (!repo.isReachedEnd) repo.loadMore(9101)
            assertTrue(repo.liveComments.value!!.none { it.id == mine.id })
        }
    }
}
