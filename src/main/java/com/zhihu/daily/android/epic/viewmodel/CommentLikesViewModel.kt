/*
 * Loads who liked a comment and deletes comments through CommentApi, reporting results through two
 * LiveData fields on the main-thread scope. likes holds the response body. deleteResult is a
 * OnceValue event sent after a deletion and also after a failed load. register() must inject
 * service and toaster before either call.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.api.CommentApi
import com.zhihu.daily.android.epic.entity.ApiException
import com.zhihu.daily.android.epic.entity.CommentLikes
import com.zhihu.daily.android.epic.entity.createApiResultFromResponse
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject

class CommentLikesViewModel(application: Application) : BaseViewModel(application){

    @Inject
    lateinit var service: CommentApi

    private val _likes = MutableLiveData<CommentLikes?>()
    private val _deleteResult = MutableLiveData<OnceValue<Unit>>()

    val likes: LiveData<CommentLikes?> = _likes
    val deleteResult: LiveData<OnceValue<Unit>> = _deleteResult

    fun loadCommentLikes(id: Long) = launch {
        try {
            val response = service.getCommentLikes(id)
            if (response.isSuccessful) {
                // A successful response with no body stores null.
                _likes.value = response.body()
            } else {
                // A failed load shows the server message and emits deleteResult, the same event
                // deleteComment() emits. Observers therefore react as they would after a deletion.
                val apiResult = createApiResultFromResponse(response)
                showMessage(apiResult?.errorMsg)
                _deleteResult.value = wrap(Unit)
            }
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.logError(TAG, "error on loading comment likes: $e")
            }
        }
    }

    fun deleteComment(id: Long) = launch {
        try {
            // The return value is not read, so any call that does not throw counts as a deletion.
            service.deleteComment(id)
            _deleteResult.value = wrap(Unit)
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.log(TAG, "error on delete comment: $e")
            }
            // Only an ApiException shows its message to the user. Other failures are only logged.
            if (e is ApiException) {
                showMessage(e.errorMessage)
            }
        }
    }

    override fun onCleared() {
        // cancel() acts on the same MainScope that the base class also cancels in
        // super.onCleared().
        cancel()
        super.onCleared()
    }

    companion object {
        private const val TAG = "CommentLikesViewModel"
    }
}
