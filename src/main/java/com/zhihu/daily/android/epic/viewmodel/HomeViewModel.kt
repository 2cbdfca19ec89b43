/*
 * Coordinates the home screen's feed, user and notification data for observers through LiveData,
 * handing storage and network work to the repositories and the user manager. The three lateinit
 * collaborators must be assigned before initialize or any LiveData getter runs, because each
 * getter reads them on every access. initialize runs a fixed startup chain: user migration, app
 * component setup, cache load and a refreshing network load, and then it starts user and
 * notification fetching. The isLoading flag is shared between initialize and loadDataFromNetwork
 * and stops a second network load from starting while one is running. Load progress reaches the UI
 * as OnceValue flags posted by loadDataThenUpdateUI.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.entity.Feed
import com.zhihu.daily.android.epic.entity.NotificationCount
import com.zhihu.daily.android.epic.repo.FeedRepository
import com.zhihu.daily.android.epic.repo.NotificationRepository
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class HomeViewModel(application: Application) : BaseViewModel(application) {

    lateinit var repo: FeedRepository
    lateinit var userManager: UserManager
    lateinit var notificationRepository: NotificationRepository

    /**
     * True for the whole of initialize, from before migration until its network load ends, and
     * during any loadDataFromNetwork call. While it is true, loadDataFromNetwork returns without
     * loading.
     */
    var isLoading: Boolean = false

    /**
     * Reads repo on every access, so reading it before repo is assigned throws.
     */
    val feeds: LiveData<List<Feed>>
        get() = repo.getLiveFeeds()

    /**
     * Set to true while a non-refresh load runs. refreshState plays the same role for refresh
     * loads.
     */
    private val loadState = MutableLiveData<OnceValue<Boolean>>()
    val isLoadingLiveData: LiveData<OnceValue<Boolean>>
        get() = loadState

    private val refreshState = MutableLiveData<OnceValue<Boolean>>()

    val refreshStateLiveData: LiveData<OnceValue<Boolean>>
        get() = refreshState

    val notificationCount: LiveData<NotificationCount?>
        get() = notificationRepository.getCount()

    val user: LiveData<DailyUser?>
        get() = userManager.userLiveData

    fun initialize(): Job {
        // The steps run one after another in this coroutine. The migration, cache and network
        // helpers each catch their own exceptions, so a failure in one of them does not stop the
        // later steps.
        return launch {
            isLoading = true

            tryMigrateUser()
            AppComponent.instance.initialize()
            loadCache()
            // Called directly rather than through loadDataFromNetwork, because that guard would
            // skip the load while isLoading is already true.
            loadDataFromNetworkAsync(true)

            isLoading = false

            // Starts only after the feed load has finished. Passing true allows an anonymous login
            // when no user is logged in.
            fetchInformation(true)
        }
    }

    fun fetchInformation(async: Boolean): Job {
        // InfoExceptionHandler logs failures not caught below, such as those from anonymousLogin,
        // which has no try/catch of its own.
        return launch(Dispatchers.IO + InfoExceptionHandler) {
            if (userManager.isLoggedIn()) {
                // The user and notification fetches run as concurrent child coroutines on the IO
                // dispatcher.
                launch { fetchUser() }
                launch { fetchNotificationCount() }
            } else {
                // When logged out, an anonymous login starts only if async is true. Otherwise nothing
                // is fetched.
                if (async) {
                    if (Logger.isEnabled()) {
                        Logger.d(TAG, "User invalid, anonymous Login")
                    }
                    launch { userManager.anonymousLogin() }
                }

                if (Logger.isEnabled()) {
                    Logger.d(TAG, "User invalid, not fetching user info")
                }
            }
        }
    }

    internal suspend fun fetchUser() {
        try {
            userManager.refreshUser()
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.e(TAG, "error on fetching user: $e")
            }
        }
    }

    internal suspend fun fetchNotificationCount() {
        try {
            notificationRepository.fetchCount()
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.e(TAG, "error on fetching notification count: $e")
            }
        }
    }

    suspend fun tryMigrateUser() {
        // The catch below passes the exception to the same handler by hand, so a failed migration
        // is only logged and initialize carries on.
        withContext(Dispatchers.IO + MigrateExceptionHandler) {
            try {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "about to migrate user")
            }
            userManager.migrateLegacyUser(getApplication<Application>())

            if (Logger.isEnabled()) {
                Logger.d(TAG, "user migrated")
            }
            } catch (e: Exception) {
                MigrateExceptionHandler.handleException(coroutineContext, e)
            }
        }
    }

    suspend fun loadCache() {
        // As with migration, a cache failure is only logged, and the network load still follows.
        withContext(Dispatchers.IO + CacheExceptionHandler) {
            try {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "loading cache")
            }
            repo.loadCache()

            if (Logger.isEnabled()) {
                Logger.d(TAG, "cache loaded")
            }
            } catch (e: Exception) {
                CacheExceptionHandler.handleException(coroutineContext, e)
            }
        }
    }

    fun loadDataFromNetwork(refresh: Boolean): Job {
        return launch {
            // For example, a call made during initialize returns a Job that finishes at once
            // without loading.
            if (isLoading) {
                if (Logger.isEnabled()) {
                    Logger.e(TAG, "is loading, skip loadDataThenUpdateUI")
                }
                return@launch
            }

            isLoading = true

            loadDataFromNetworkAsync(refresh)

            isLoading = false
        }
    }

    private suspend fun loadDataFromNetworkAsync(refresh: Boolean) {
        withContext(Dispatchers.IO) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "loading network data, refresh: $refresh")
            }

            loadDataThenUpdateUI(refresh) {
                repo.loadDataFromNetwork(refresh)
            }

            if (Logger.isEnabled()) {
                Logger.d(TAG, "loading network data completed, refresh: $refresh")
            }
        }
    }

    /**
     * Example: with refresh true, it posts true to refreshState, runs load, and then posts false
     * to both flags, so loadState also receives false even though it was never set to true.
     * Because postValue hands values to the main thread, a load that ends quickly can leave
     * observers seeing only the final false.
     */
    internal suspend fun loadDataThenUpdateUI(refresh: Boolean, load: suspend () -> Unit) {
        try {
            if (refresh) {
                refreshState.postValue(wrap(true))
            } else {
                loadState.postValue(wrap(true))
            }

            load()
        } catch (e: Exception) {
            // Any Exception from load shows a generic error toast and is logged, and the flags are
            // still reset in finally.
            showToast(R.string.epic_toast_common_error)

            if (Logger.isEnabled()) {
                Logger.e(TAG, "error on loading data: $e")
            }
        } finally {
            refreshState.postValue(wrap(false))
            loadState.postValue(wrap(false))
        }
    }

    override fun onCleared() {
        // Cancels this view model's coroutine scope so that running loads and fetches stop before
        // the model is cleared.
        cancel()
        super.onCleared()
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }

    /**
     * Keyed by CoroutineExceptionHandler, so adding it to a context replaces any other handler
     * there. It only logs, so the failure is otherwise dropped.
     */
    private object InfoExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (Logger.isEnabled()) {
                Logger.e(TAG, "error on fetching info: $exception")
            }
        }
    }

    /**
     * Used by loadCache both as a context element and as a direct call from its catch block.
     */
    private object CacheExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (Logger.isEnabled()) {
                Logger.e(TAG, "error on loading cache: $exception")
            }
        }
    }

    /**
     * Used by tryMigrateUser in the same two ways, so migration errors end up only in the log.
     */
    private object MigrateExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (Logger.isEnabled()) {
                Logger.e(TAG, "error on tryMigrateUser: $exception")
            }
        }
    }
}
