/*
 * Drives a story feed screen. refresh and loadMore run the repository's network work on the IO
 * dispatcher and publish progress flags and the title through LiveData, while stories is read
 * straight from the repository. Both loads share one loading flag, so only one runs at a time and
 * calls made in the meantime are dropped, not queued. repo must be assigned before any member that
 * uses it.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.repo.StoryFeedRepository
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryListViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        private const val TAG = "StoryListViewModel"
    }

    /**
     * Set from outside after construction; reading stories or calling refresh, loadMore or
     * deleteStory before that throws UninitializedPropertyAccessException.
     */
    lateinit var repo: StoryFeedRepository

    /**
     * Guard shared by refresh and loadMore, so a refresh started during a loadMore is ignored, and
     * the reverse.
     */
    private var loading: Boolean = false

    private val _loadMoreState = MutableLiveData<OnceValue<Boolean>>()
    val loadMoreState: LiveData<OnceValue<Boolean>> get() = _loadMoreState

    private val _refreshState = MutableLiveData<OnceValue<Boolean>>()
    val refreshState: LiveData<OnceValue<Boolean>> get() = _refreshState

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> get() = _title

    /**
     * Each read calls repo.observeStories() rather than returning a cached field.
     */
    val stories: LiveData<List<FeedStoryBase>> get() = repo.observeStories()

    fun refresh() = launch {
        if (loading) return@launch
        // Shows the repository's current title before the load, then sets it again after the
        // refresh, when it may have changed.
        _title.value = repo.getTitle()
        loading = true
        try {
            _refreshState.value = wrap(true)
            withContext(Dispatchers.IO) {
                //把网络加载的部分放到IO线程里去，避免阻塞
                repo.refresh()
            }
            _title.value = repo.getTitle()
        } catch (error: Exception) {
            // Unlike loadMore, a failed refresh is also reported to the user with a toast.
            showToast(R.string.epic_toast_common_error)
            if (Logger.isEnabled()) {
                Logger.e(TAG, "error on refreshing " + error)
            }
        } finally {
            // Runs on success, failure and cancellation, so the progress flag always returns to
            // false and the guard is released.
            _refreshState.value = wrap(false)
            loading = false
        }
    }

    fun loadMore() = launch {
        if (loading) return@launch
        loading = true
        _loadMoreState.value = wrap(true)
        try {
            withContext(Dispatchers.IO) {
                //把网络加载的部分放到IO线程里去，避免阻塞
                repo.loadMore()
            }
        } catch (error: Exception) {
            if (Logger.isEnabled()) {
                Logger.e(TAG, "error on loading more: " + error)
            }
        } finally {
            _loadMoreState.value = wrap(false)
            loading = false
        }
    }

    fun deleteStory(id: Long) =
        launch(Dispatchers.IO) {
            try {
                repo.removeFavorite(id)
            } catch (error: Exception) {
                if (Logger.isEnabled()) {
                    Logger.e(TAG, "error on deleting story: " + id)
                }
            }
        }

    override fun onCleared() {
        // Cancels this view model's coroutine scope so unfinished jobs stop before the base class
        // clears up.
        cancel()
        super.onCleared()
    }

}
