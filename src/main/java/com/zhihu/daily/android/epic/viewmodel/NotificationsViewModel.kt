/*
 * Exposes a notification list from a repository and handles refreshing, paging and read-marking,
 * reporting each step through its own LiveData stream of wrapped values. refresh and loadMore
 * share one loading flag, so only one of them runs at a time. Their coroutines run in the view
 * model's own scope, which onCleared cancels. The owner must assign repo before reading
 * notifications or calling refresh, loadMore, updateNotification or clearNotifications.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.NotificationItem
import com.zhihu.daily.android.epic.repo.NotificationItemsRepository
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NotificationsViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        private const val TAG = "NotificationsViewModel"
    }

    lateinit var repo: NotificationItemsRepository

    /**
     * Set by refresh or loadMore and cleared in their finally blocks. A call made while one is in
     * flight returns at once and is not queued.
     */
    private var loading = false

    private val _loadMoreState = MutableLiveData<OnceValue<Boolean>>()
    private val _refreshState = MutableLiveData<OnceValue<Boolean>>()

    private val _notificationState = MutableLiveData<OnceValue<NotificationItem>>()
    private val _clearState = MutableLiveData<OnceValue<Unit>>()

    val loadMoreState: LiveData<OnceValue<Boolean>>
        get() = _loadMoreState

    val refreshState: LiveData<OnceValue<Boolean>>
        get() = _refreshState

    val notificationState: LiveData<OnceValue<NotificationItem>>
        get() = _notificationState

    val clearState: LiveData<OnceValue<Unit>>
        get() = _clearState

    /**
     * Each read asks the repository again instead of caching the LiveData.
     */
    val notifications: LiveData<List<NotificationItem>>
        get() = repo.getNotifications()

    fun refresh() = launch {
        if (loading) return@launch

        loading = true
        _refreshState.value = wrap(true)

        // Errors become a toast and a debug log. The finally block always reports false, so the
        // indicator stops even when the refresh fails.
        try {
            repo.refresh()
        } catch (e: Exception) {
            showToast(R.string.epic_toast_common_error)
            if (Logger.isDebug()) {
                Logger.e(TAG, "error on refreshing: $e")
            }
        } finally {
            _refreshState.value = wrap(false)
            loading = false
        }
    }

    fun loadMore() = launch {
        if (loading) return@launch

        loading = true
        _loadMoreState.value = wrap(true)

        try {
            repo.loadMore()
        } catch (e: Exception) {
            showToast(R.string.epic_toast_common_error)
            if (Logger.isDebug()) {
                Logger.e(TAG, "error on refreshing: $e")
            }
        } finally {
            loading = false
            _loadMoreState.value = wrap(false)
        }
    }

    fun updateNotification(item: NotificationItem) {
        repo.markRead(item)
        _notificationState.value = wrap(item)
    }

    fun clearNotifications() {
        repo.markAllRead()
        _clearState.value = wrap(Unit)
    }

    /**
     * Cancelling the scope stops any refresh or loadMore still running before the model is
     * discarded.
     */
    override fun onCleared() {
        cancel()
        super.onCleared()
    }
}
