/*
 * Keeps one story's comments in memory and publishes them through LiveData, with long comments
 * first and short ones after. refresh fetches the first page of each kind and resets paging.
 * loadMoreLong follows a cursor through older long comments until a page comes back empty, while
 * loadMore adds one page of older short comments per call. Deletes and like toggles change the
 * local lists and publish before calling the server, and a failed like call is rolled back.
 * Because LiveData.value is assigned directly, every method must run on the main thread.
 */
package com.zhihu.daily.android.epic.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.api.CommentApi
import com.zhihu.daily.android.epic.entity.ReportRequest
import com.zhihu.daily.android.epic.entity.StoryComment

class CommentsRepository(private val service: CommentApi) {

    companion object {
        private const val TAG = "CommentsRepository"
    }

    private val _liveComments = MutableLiveData<List<StoryComment>>()
    /**
     * Merged view, always rebuilt by publishComments as longComments followed by shortComments.
     */
    private val comments = mutableListOf<StoryComment>()
    private val longComments = mutableListOf<StoryComment>()
    private val shortComments = mutableListOf<StoryComment>()

    val liveComments: LiveData<List<StoryComment>>
        get() = _liveComments

    /**
     * Cursor for loadMoreLong: the id of the last long comment fetched, or -1 when there is
     * nothing to page from.
     */
    private var lastCommentId = -1L

    /**
     * Set when a short-comment page comes back empty. Only refresh clears it.
     */
    private var reachedEnd = false

    val isReachedEnd
        get() = reachedEnd

    suspend fun refresh(storyId: Long) {
        val longList = service.getLongComments(storyId).comments
        // Flags entries so that long ones can still be told apart after the merge.
        longList?.forEach { it.isLong = true }
        val shortList = service.getShortComments(storyId).comments

        longComments.clear()
        shortComments.clear()

        reachedEnd = false

        if (!longList.isNullOrEmpty()) {
            longComments.addAll(longList)
            lastCommentId = longList.lastOrNull()?.id ?: -1L
        }

        if (!shortList.isNullOrEmpty()) {
            shortComments.addAll(shortList)
        }

        publishComments()
    }

    private fun publishComments() {
        comments.clear()
        comments.addAll(longComments)
        comments.addAll(shortComments)

        _liveComments.value = comments
    }

    suspend fun loadMoreLong(storyId: Long) {
        // With no cursor there is nothing to page, so the current lists are just republished.
        if (lastCommentId == -1L) {
            publishComments()
            return
        }
        var page = service.getLongCommentsBefore(lastCommentId, storyId)
        // Each page's last id becomes the next cursor. For example, a page ending at id 500 leads
        // to a request for comments before 500, and the loop stops on an empty or null page.
        while (!page.comments.isNullOrEmpty()) {
            lastCommentId = page.comments!!.lastOrNull()?.id ?: -1L
            if (Logger.isEnabled()) {
                Logger.log(TAG, "add new long comments: ${page.comments!!.size}, last id is $lastCommentId")
            }

            page.comments?.forEach { it.isLong = true }

            longComments.addAll(page.comments!!)

            if (lastCommentId == -1L) {
                publishComments()
                return
            }

            page = service.getLongCommentsBefore(lastCommentId, storyId)
        }

        if (Logger.isEnabled()) {
            Logger.log(TAG, "empty, break while")
        }
        publishComments()
    }

    suspend fun loadMore(storyId: Long) {
        if (reachedEnd) {
            return
        }
        // Shorts come after longs in the merged list, so the cursor is the last short comment, or
        // the last long one if there are no shorts. An empty list loads nothing.
        val comment = comments.lastOrNull() ?: return
        val olderComments = service.getShortCommentsBefore(comment.id, storyId).comments
        if (olderComments.isNullOrEmpty()) {
            reachedEnd = true
        } else {
            shortComments.addAll(olderComments!!)
            publishComments()
        }
    }

    suspend fun deleteComment(commentId: Long) {
        // The local removal and publish happen before the request. A server error is then raised
        // as IllegalStateException.
        val index = comments.indexOfFirst { it.id == commentId }
        if (index >= 0) {
            comments.removeAt(index)
            _liveComments.value = comments
        }
        longComments.removeAll { it.id == commentId }
        shortComments.removeAll { it.id == commentId }
        val resp = service.deleteComment(commentId)
        if (!resp.hasNoError) {
            throw IllegalStateException(resp.errorMsg ?: "")
        }
    }

    suspend fun toggleLiked(commentId: Long) {
        val index = comments.indexOfFirst { it.id == commentId }
        if (index >= 0) {
            val comment = comments[index]
            comment.apply {
                this.liked = !this.liked
                // For example, liked=false with 10 likes becomes liked=true with 11.
                this.likesCount += if (liked) 1 else -1
            }

            _liveComments.value = comments
            try {
                if (comment.liked) {
                    service.likeComment(commentId)
                } else {
                    service.unlikeComment(commentId)
                }
            } catch (e: Exception) {
                // The request failed, so the local change is undone.
                comment.liked = !comment.liked
                comment.likesCount += if (comment.liked) 1 else -1
                _liveComments.value = comments
                throw e
            }
        }
    }

    /**
     * The comment id is sent both in the request body and as a separate argument.
     */
    suspend fun reportComment(commentId: Long) = service.reportComment(ReportRequest(commentId), commentId)
}
