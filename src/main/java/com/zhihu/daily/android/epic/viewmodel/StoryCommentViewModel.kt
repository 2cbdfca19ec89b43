/*
 * Turns user actions on a comment into separate LiveData events, each wrapping the StoryComment in
 * a OnceValue, for the view to observe and act on. Like and reply are refused with a toast when
 * the comment is the user's own. Delete, report and copy pass every comment through. Showing those
 * toasts needs toaster, which register() injects.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.StoryComment
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap

class StoryCommentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each action has its own stream, so an observer of one action never receives a comment posted
     * for another.
     */
    private val _likeEvent = MutableLiveData<OnceValue<StoryComment>>()
    private val _replyEvent = MutableLiveData<OnceValue<StoryComment>>()
    private val _deleteEvent = MutableLiveData<OnceValue<StoryComment>>()
    private val _reportEvent = MutableLiveData<OnceValue<StoryComment>>()
    private val _copyEvent = MutableLiveData<OnceValue<StoryComment>>()

    val likeEvent: LiveData<OnceValue<StoryComment>> = _likeEvent
    val replyEvent: LiveData<OnceValue<StoryComment>> = _replyEvent
    val deleteEvent: LiveData<OnceValue<StoryComment>> = _deleteEvent
    val reportEvent: LiveData<OnceValue<StoryComment>> = _reportEvent
    val copyEvent: LiveData<OnceValue<StoryComment>> = _copyEvent

    fun postLike(comment: StoryComment) {
        // The user's own comment gets a toast and no event. Delete, report and copy have no
        // such check.
        if (comment.owned) {
            showToast(R.string.epic_toast_can_like_own_comment)
            return
        }
        _likeEvent.value = wrap(comment)
    }

    fun postReply(comment: StoryComment) {
        // This is the same check as in postLike, with its own toast text.
        if (comment.owned) {
            showToast(R.string.epic_toast_can_comment_own_comment)
            return
        }
        _replyEvent.value = wrap(comment)
    }

    fun postDelete(comment: StoryComment) {
        _deleteEvent.value = wrap(comment)
    }

    fun postReport(comment: StoryComment) {
        _reportEvent.value = wrap(comment)
    }

    fun postCopy(comment: StoryComment) {
        _copyEvent.value = wrap(comment)
    }

}
