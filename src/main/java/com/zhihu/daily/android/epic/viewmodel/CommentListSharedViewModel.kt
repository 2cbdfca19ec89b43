/*
 * Passes comment actions from the list to observers through five LiveData streams, one each for
 * like, reply, vote, report and delete, each carrying the comment wrapped by toResource. Like and
 * reply are refused with a toast when the comment is owned; vote, report and delete emit on every
 * call. Emitting assigns `value`, so callers must be on the main thread.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.StoryComment
import com.zhihu.daily.android.epic.utils.Resource
import com.zhihu.daily.android.epic.utils.toResource

class CommentListSharedViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The backing fields stay private so only this class's methods can emit; observers get the
     * read-only properties below.
     */
    private val _likeEvents = MutableLiveData<Resource<StoryComment>>()
    private val _replyEvents = MutableLiveData<Resource<StoryComment>>()
    private val _voteEvents = MutableLiveData<Resource<StoryComment>>()
    private val _reportEvents = MutableLiveData<Resource<StoryComment>>()
    private val _deleteEvents = MutableLiveData<Resource<StoryComment>>()

    val likeEvents: LiveData<Resource<StoryComment>>
        get() = _likeEvents

    val replyEvents: LiveData<Resource<StoryComment>>
        get() = _replyEvents

    val voteEvents: LiveData<Resource<StoryComment>>
        get() = _voteEvents

    val reportEvents: LiveData<Resource<StoryComment>>
        get() = _reportEvents

    val deleteEvents: LiveData<Resource<StoryComment>>
        get() = _deleteEvents

    /**
     * An owned comment stops here with a toast, so likeEvents observers never receive it.
     */
    fun likeComment(comment: StoryComment) {
        if (comment.owned) {
            showToast(R.string.epic_toast_can_like_own_comment)
            return
        }
        // LiveData keeps this last value, so an observer that subscribes later also receives it.
        _likeEvents.value = comment.toResource()
    }

    fun replyToComment(comment: StoryComment) {
        if (comment.owned) {
            // 自己不能给自己评论
            showToast(R.string.epic_toast_can_comment_own_comment)
            return
        }
        _replyEvents.value = comment.toResource()
    }

    /**
     * There is no owned check here, unlike in like and reply.
     */
    fun voteComment(comment: StoryComment) {
        _voteEvents.value = comment.toResource()
    }

    fun reportComment(comment: StoryComment) {
        _reportEvents.value = comment.toResource()
    }

    fun deleteComment(comment: StoryComment) {
        _deleteEvents.value = comment.toResource()
    }
}
