/*
 * Backs a story's comment screen: it loads, pages and edits comments through the repositories and
 * exposes results and one-off UI events as LiveData. The class is used as a coroutine scope, so
 * each action runs in a coroutine. Most actions write a wrapped value into a private
 * MutableLiveData that the screen observes through a read-only getter. The repositories, user
 * manager and storyId must be set before any action or getter runs, and onCleared cancels all
 * pending work.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.entity.ApiException
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import com.zhihu.daily.android.epic.entity.StoryComment
import com.zhihu.daily.android.epic.repo.CommentsRepository
import com.zhihu.daily.android.epic.repo.FeedRepository
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CommentListViewModel constructor(application: Application) : BaseViewModel(application) {
    /**
     * These are lateinit and must be assigned before first use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repo: CommentsRepository
    lateinit var userManager: UserManager
    lateinit var feedRepo: FeedRepository

    /**
     * Set for the whole of a refresh so that a second refresh call started meanwhile returns at
     * once.
     */
    private var refreshing = false

    /**
     * Holds the background long-comment load started by the last refresh, so the next refresh can
     * wait for it.
     */
    private var refreshJob: Job? = null
    /**
     * Every repository call and the storyInfo getter read this id, so set it before calling any
     * action.
     */
    var storyId = 0L

    private val _loadingMore: MutableLiveData<OnceValue<Boolean>> = MutableLiveData()
    val loadingMore: LiveData<OnceValue<Boolean>>
        get() = _loadingMore

    private val _reachedEndEvent: MutableLiveData<OnceValue<Unit>> = MutableLiveData()
    val reachedEndEvent: LiveData<OnceValue<Unit>>
        get() = _reachedEndEvent

    private val _writeEvent: MutableLiveData<OnceValue<Unit>> = MutableLiveData()
    val writeEvent: LiveData<OnceValue<Unit>>
        get() = _writeEvent

    private val _replyEvent: MutableLiveData<OnceValue<StoryComment>> = MutableLiveData()
    val replyEvent: LiveData<OnceValue<StoryComment>>
        get() = _replyEvent

    private val _loginRequiredEvent: MutableLiveData<OnceValue<Unit>> = MutableLiveData()
    val loginRequiredEvent: LiveData<OnceValue<Unit>>
        get() = _loginRequiredEvent

    private val _bindPhoneEvent: MutableLiveData<OnceValue<Unit>> = MutableLiveData()
    val bindPhoneEvent: LiveData<OnceValue<Unit>>
        get() = _bindPhoneEvent

    private val _refreshState: MutableLiveData<OnceValue<Boolean>> = MutableLiveData()
    val refreshState: LiveData<OnceValue<Boolean>>
        get() = _refreshState

    private val _scrollPosition: MutableLiveData<OnceValue<Int>> = MutableLiveData()
    val scrollPosition: LiveData<OnceValue<Int>>
        get() = _scrollPosition

    /**
     * Taken straight from the repository, so refresh, loadMore and deleteComment update this list
     * without the view model copying it.
     */
    val comments: LiveData<List<StoryComment>>
        get() = repo.liveComments

    val currentUser: LiveData<DailyUser?>
        get() = userManager.userLiveData

    /**
     * Calls getStoryInfo each time it is read, so read it only after storyId is set.
     */
    val storyInfo: LiveData<FeedStoryInfo>
        get() = feedRepo.getStoryInfo(storyId)

    private fun needsLogin() = !userManager.isLoggedIn() || userManager.isGuest()

    private fun isWritable() = userManager.isLoggedIn() && (userManager.userLiveData.value?.writable ?: false)

    /**
     * A logged-in user with no loaded user value also counts as needing binding, because the null
     * check result is not true.
     */
    private fun needsPhoneBinding() = userManager.isLoggedIn() && (userManager.userLiveData.value?.containsService("phone_no") != true)

    /**
     * Refreshes the first page and then loads long comments in the background; refreshState is
     * true while the first page loads.
     */
    fun refresh() = launch {
        if (refreshing) {
            return@launch
        }

        // A previous long-comment load that is still running is awaited first, so the new refresh
        // does not overlap it; the field is cleared only when that job was active.
        refreshJob?.let {
            if (it.isActive) {
                it.join()
                refreshJob = null
            }
        }

        refreshing = true
        _refreshState.value = wrap(true)
        try {
            repo.refresh(storyId)

            // The inner catch logs failures so they stay inside this job, and refresh finishes
            // without waiting for it.
            refreshJob = async {
                try {
                    repo.loadMoreLong(storyId)
                } catch (e: Exception) {
                    if (Logger.isLoggable()) {
                        Logger.d(TAG, "error on loading more long comments")
                    }
                }
            }
        } catch (e: Exception) {
            // just ignore coroutine's cancellation exception
            if (e !is CancellationException) {
                showToast(R.string.epic_toast_common_error)
            }
            if (Logger.isLoggable()) {
                Logger.e(TAG, "error on refresh, $e")
            }
        } finally {
            // Runs on success, error and cancellation, so the spinner state and the refreshing
            // flag are always reset.
            _refreshState.value = wrap(false)
            refreshing = false
        }
    }

    /**
     * Picks the position of the user's own comment: the first owned long one and the first owned
     * short one are found, and if both exist the later one by time wins.
     */
    fun scrollToMyComment(comments: List<StoryComment>) {
        var longPos = -1
        var shortPos = -1

        for ((idx, comment) in comments.withIndex()) {
            // Stops scanning once both kinds are found.
            if (longPos >= 0 && shortPos >= 0) {
                break
            }

            if (longPos == -1 && comment.isLong && comment.owned) {
                longPos = idx
            }

            if (shortPos == -1 && !comment.isLong && comment.owned) {
                shortPos = idx
            }
        }

        if (longPos == -1 && shortPos == -1) {
            if (Logger.isLoggable()) {
                Logger.d(TAG, "can not find my comment")
            }
            return
        }

        if (longPos == -1 && shortPos >= 0) {
            if (Logger.isLoggable()) {
                Logger.d(TAG, "found my long comment, $shortPos")
            }
            _scrollPosition.value = wrap(shortPos)
            return
        }

        if (longPos >= 0 && shortPos == -1) {
            if (Logger.isLoggable()) {
                Logger.d(TAG, "found my short comment, $longPos")
            }
            _scrollPosition.value = wrap(longPos)
            return
        }

        // guaranteed range is within [0, size)
        val myLongComment = comments.getOrNull(longPos) ?: return
        val myShortComment = comments.getOrNull(shortPos) ?: return

        // Example: an owned long comment at index 2 with time 100 and an owned short one at index
        // 5 with time 150 give 5; on equal times the short comment wins.
        var finalPos = longPos
        if (myLongComment.time <= myShortComment.time) {
            // makes sure the found position is dependent on which is later
            finalPos = shortPos
        }

        if (Logger.isLoggable()) {
            Logger.d(TAG, "comparing my comment's time, scroll to $finalPos")
        }

        // prevent setting -1
        if (finalPos >= 0) {
            _scrollPosition.value = wrap(finalPos)
        }
    }

    /**
     * Loads the next page and sends reachedEndEvent once the repository says there is nothing
     * more; loadingMore is true while the page loads.
     */
    fun loadMore() = launch {
        _loadingMore.value = wrap(true)
        try {
            repo.loadMore(storyId)
            // The reached-end event is sent only once the repository reports the end.
            if (repo.isReachedEnd) {
                _reachedEndEvent.value = wrap(Unit)
            }
        } catch (e: Exception) {
            showToast(R.string.epic_toast_common_error)

            if (Logger.isLoggable()) {
                Logger.e(TAG, "error on load more, $e")
            }
        } finally {
            _loadingMore.value = wrap(false)
        }
    }

    /**
     * Only API errors are shown to the user, with the server's message; other failures are only
     * logged.
     */
    fun deleteComment(commentId: Long) = launch {
        try {
            repo.deleteComment(commentId)
        } catch (e: Exception) {
            if (Logger.isLoggable()) {
                Logger.d(TAG, "error on delete comment: $e")
            }
            if (e is ApiException) {
                showMessage(e.errorMessage)
            }
        }
    }

    /**
     * Failures are only logged, so the user gets no message.
     */
    fun toggleLikeComment(commentId: Long) = launch {
        try {
            repo.toggleLiked(commentId)
        } catch (e: Exception) {
            if (Logger.isLoggable()) {
                Logger.d(TAG, "error on toggle like comment: $e")
            }
        }
    }

    /**
     * The success toast shows only when reportComment returns without throwing.
     */
    fun reportComment(commentId: Long) = launch {
        try {
            repo.reportComment(commentId)
            showToast(R.string.epic_toast_report_success)
        } catch (e: Exception) {
            if (Logger.isLoggable()) {
                Logger.d(TAG, "error on toggle like comment: $e")
            }
        }
    }

    /**
     * Failures are only logged, so storyInfo may stay empty.
     */
    fun loadStoryInfo() = launch {
        try {
            feedRepo.loadStoryInfo(storyId)
        } catch (e: Exception) {
            if (Logger.isLoggable()) {
                Logger.e(TAG, "error on loading story info: $storyId, $e")
            }
        }
    }

    /**
     * The checks run in order: login first, then the writable flag, then phone binding. A
     * logged-in non-guest user who is not writable but has phone_no still gets writeEvent through
     * the else branch.
     */
    fun onWriteClick() {
        when {
            needsLogin() -> _loginRequiredEvent.value = wrap(Unit)
            isWritable() -> _writeEvent.value = wrap(Unit)
            needsPhoneBinding() -> _bindPhoneEvent.value = wrap(Unit)
            else -> _writeEvent.value = wrap(Unit)
        }
    }

    /**
     * Uses the same checks in the same order as onWriteClick, but sends the clicked comment with
     * replyEvent.
     */
    fun onReplyClick(storyComment: StoryComment) {
        when {
            needsLogin() -> _loginRequiredEvent.value = wrap(Unit)
            isWritable() -> _replyEvent.value = wrap(storyComment)
            needsPhoneBinding() -> _bindPhoneEvent.value = wrap(Unit)
            else -> _replyEvent.value = wrap(storyComment)
        }
    }

    /**
     * Cancels this scope's coroutines before the parent cleanup, so running loads cannot post to
     * LiveData after the view model is cleared.
     */
    override fun onCleared() {
        cancel()
        super.onCleared()
    }

    companion object {
        private const val TAG = "CommentListViewModel"
    }
}
