/*
 * Backs a comment or reply editor. Text changes toggle a publishing flag, and publishComment posts
 * the text through CommentApi on the main-thread scope. The view observes three LiveData streams
 * of OnceValue wrappers: publishing, resetEvent, which is sent before each request, and
 * successEvent, which is sent after an accepted post. register() must run first so that service
 * and toaster are injected.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.api.CommentApi
import com.zhihu.daily.android.epic.entity.CommentRequest
import com.zhihu.daily.android.epic.entity.createApiResultFromResponse
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject

class CommentEditViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var service: CommentApi

    /**
     * This is true for non-empty text and false while a post is in flight or after it succeeds. It
     * turns true again after any failure.
     */
    private val _publishing = MutableLiveData<OnceValue<Boolean>>()
    private val _resetEvent = MutableLiveData<OnceValue<Unit>>()
    private val _successEvent = MutableLiveData<OnceValue<Unit>>()

    val publishing: LiveData<OnceValue<Boolean>> = _publishing
    val resetEvent: LiveData<OnceValue<Unit>> = _resetEvent
    val successEvent: LiveData<OnceValue<Unit>> = _successEvent

    fun onTextChanged(text: String) {
        // Only a zero-length string counts as empty, so " " sets the flag to true.
        if (text.isEmpty()) {
            _publishing.value = wrap(false)
        } else {
            _publishing.value = wrap(true)
        }
    }

    /**
     * publishing drops to false before the request starts. Only the failure branch and the
     * exception branch set it back to true.
     */
    fun publishComment(id: Long, replyId: Long?, text: String) = launch {
        _publishing.value = wrap(false)
        _resetEvent.value = wrap(Unit)
        try {
            val body = CommentRequest.createMap(replyId, text)
            val response = service.postComment(id, body)
            if (Logger.isEnabled()) {
                Logger.log(TAG, "post result: $response")
            }
            // A post counts as accepted only with a 2xx status and a body whose hasNoError is
            // true. A null body counts as a failure.
            if (response.isSuccessful && response.body()?.hasNoError == true) {
                _successEvent.value = wrap(Unit)
                if (replyId != null) {
                    showToast(R.string.epic_toast_reply_success)
                } else {
                    showToast(R.string.epic_toast_comment_edit_success)
                }
            } else {
                _publishing.value = wrap(true)
                val apiResult = createApiResultFromResponse(response)
                // A message from the server is shown when there is one. Otherwise a generic toast
                // is shown, and whether replyId is set picks its text.
                if (apiResult?.errorMsg.isNullOrEmpty()) {
                    if (replyId != null) {
                        showToast(R.string.epic_toast_reply_failed)
                    } else {
                        showToast(R.string.epic_toast_comment_edit_failed)
                    }
                } else {
                    showMessage(apiResult?.errorMsg)
                }
            }
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.log(TAG, "post error: $e")
            }
            _publishing.value = wrap(true)
        }
    }

    override fun onCleared() {
        // cancel() acts on the same MainScope that the base class cancels in super.onCleared().
        cancel()
        super.onCleared()
    }

    companion object {
        private const val TAG = "CommentEditViewModel"
    }
}
