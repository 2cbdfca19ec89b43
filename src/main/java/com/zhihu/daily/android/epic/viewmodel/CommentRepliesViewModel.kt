/*
 * Keeps a comment's reply thread in an in-memory list and publishes it through LiveData after each
 * refresh, page load or like toggle. refresh replaces the list with the original comment followed
 * by its first replies. loadMore appends replies older than the last item. The shared loading flag
 * lets only one of these fetches run at a time, and noMore stops paging once an empty page
 * arrives. Indicator and refresh signals are sent as OnceValue wrappers; service must be assigned
 * before any call, and onCleared cancels the coroutines started here.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.api.CommentApi
import com.zhihu.daily.android.epic.entity.ApiException
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.entity.ReportRequest
import com.zhihu.daily.android.epic.entity.StoryComment
import com.zhihu.daily.android.epic.entity.createApiResultFromResponse
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CommentRepliesViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Must be assigned before the first call; an unassigned access throws inside the try blocks
     * and ends up in their catch branches.
     */
    lateinit var service: CommentApi

    /**
     * Guard shared by refresh and loadMore, so a refresh is skipped while a page load runs and the
     * other way round.
     */
    private var loading = false
    private var noMore = false

    private val refreshDone = MutableLiveData<OnceValue<Unit>>()
    val refreshDoneValue: LiveData<OnceValue<Unit>> get() = refreshDone

    private val refreshLoading = MutableLiveData<OnceValue<Boolean>>()
    val refreshLoadingValue: LiveData<OnceValue<Boolean>> get() = refreshLoading

    private val loadMoreLoading = MutableLiveData<OnceValue<Boolean>>()
    val loadMoreLoadingValue: LiveData<OnceValue<Boolean>> get() = loadMoreLoading

    private val replies = MutableLiveData<List<StoryComment>>()
    val repliesValue: LiveData<List<StoryComment>> get() = replies

    private val story = MutableLiveData<FeedStory>()
    val storyValue: LiveData<FeedStory> get() = story

    /**
     * Backing list for replies; publishReplies hands this same list object to the LiveData.
     */
    private val replyItems: MutableList<StoryComment> = mutableListOf()

    fun refresh(commentId: Long) = launch {
        if (loading) {
            return@launch
        }

        refreshLoading.value = wrap(true)

        loading = true
        try {
            val response = service.getCommentReplies(commentId)
            if (response.isSuccessful) {
                // A null body or a missing origin comment throws here and takes the catch path,
                // which shows the common error toast and emits refreshDone.
                val body = response.body() ?: throw IllegalArgumentException("null replies")

                body.story?.let {
                    story.value = it
                }

                val originalComment = body.originComment ?: throw IllegalArgumentException("null original comment")
                replyItems.clear()
                noMore = false
                replyItems.add(originalComment)
                replyItems.addAll(body.replies.orEmpty())
                // noMore is set only for a present but empty list; a null replies field leaves
                // paging enabled.
                if (body.replies?.isEmpty() == true) {
                    noMore = true
                }

                // The success path emits no refreshDone; only the failure paths send it.
                publishReplies()
            } else {
                val result = response.createApiResultFromResponse()
                showMessage(result?.errorMsg)

                refreshDone.value = wrap(Unit)
            }
        } catch (e: Exception) {
            showToast(R.string.epic_toast_common_error)
            refreshDone.value = wrap(Unit)
            if (Logger.isEnabled()) {
                Logger.log("CommentRepliesViewModel", "error on refresh comment: $e")
            }
        } finally {
            // Runs on every outcome, so a failed request cannot leave the guard set and block
            // later refreshes and page loads.
            refreshLoading.value = wrap(false)
            loading = false
        }
    }

    fun loadMore(commentId: Long) = launch {
        if (noMore || loading) {
            return@launch
        }

        loadMoreLoading.value = wrap(true)

        loading = true
        try {
            val lastComment = replyItems.lastOrNull()
            // The cursor is the id of the last loaded item, which is the original comment itself
            // when it has no replies yet; -1 is sent when nothing has been loaded.
            val lastCommentId = lastComment?.id ?: -1L
            val earlierReplies = service.getCommentRepliesBefore(commentId, lastCommentId)

            // A null replies field falls to the else branch, where !! throws and the error is only
            // logged.
            if (earlierReplies.replies?.isEmpty() == true) {
                noMore = true
            } else {
                replyItems.addAll(earlierReplies.replies!!)
                publishReplies()
            }
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.log("CommentRepliesViewModel", "error on load more replies: $e")
            }
        } finally {
            loadMoreLoading.value = wrap(false)
            loading = false
        }
    }

    fun deleteComment(commentId: Long) = launch {
        try {
            service.deleteComment(commentId)
            // A successful delete emits refreshDone; on failure, only an ApiException shows its
            // message and other errors are just logged.
            refreshDone.value = wrap(Unit)
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.log("CommentRepliesViewModel", "error on delete comment: $e")
            }
            if (e is ApiException) {
                showMessage(e.errorMessage)
            }
        }
    }

    fun reportComment(commentId: Long) = launch {
        try {
            service.reportComment(ReportRequest(commentId),commentId)
            showToast(R.string.epic_toast_report_success)
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.log("CommentRepliesViewModel", "error on toggle like comment: $e")
            }
        }
    }

    fun toggleLiked(commentId: Long) = launch {
        try {
            // Only comments already in the loaded list can be toggled; an unknown id returns
            // without any request.
            val comment = replyItems.firstOrNull {
                (it.id == commentId)
            } ?: return@launch

            // Optimistic update: liked false with 5 likes becomes liked true with 6 and is
            // published before the request is sent.
            comment.liked = !comment.liked
            comment.likesCount += if (comment.liked) { 1 } else { -1 }

            publishReplies()

            try {
                if (comment.liked) {
                    service.likeComment(commentId)
                } else {
                    service.unlikeComment(commentId)
                }
            } catch (e: Exception) {
                // Undoes the flip when the request fails: true with 6 goes back to false with 5,
                // and rethrowing passes the error to the outer catch for logging.
                comment.liked = !comment.liked
                comment.likesCount += if (comment.liked) { 1 } else { -1 }
                publishReplies()
                throw e
            }
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.log("CommentRepliesViewModel", "error on toggle like comment: $e")
            }
        }
    }

    private fun publishReplies() {
        replies.value = replyItems
    }

    override fun onCleared() {
        // Cancels coroutines started by launch before the base class cleans up.
        cancel()
        super.onCleared()
    }
}
