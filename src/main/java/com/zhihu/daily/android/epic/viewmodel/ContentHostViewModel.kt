/*
 * Backs a screen that pages through stories from one chosen source and acts on the story being
 * shown. `loadSource` must run before `contentList` is read, because `sourceId` and `storyId`
 * decide which repository stream is returned. `loadStoryInfo` replaces `storyInfo`;
 * `toggleFavorite`, `toggleLiked` and `openComments` then read its current value. One-off UI
 * events go out through `wrap`-ped `LiveData` fields. Coroutines are started with `launch` on the
 * view model itself and cancelled together in `onCleared`.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import com.zhihu.daily.android.epic.impression.FeedActionListener
import com.zhihu.daily.android.epic.repo.AppSettings
import com.zhihu.daily.android.epic.repo.FavoritesRepository
import com.zhihu.daily.android.epic.repo.FeedRepository
import com.zhihu.daily.android.epic.repo.StoryFeedRepository
import com.zhihu.android.picture.util.Logger as LOG
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentHostViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        internal const val TAG = "ContentHostViewModel"
    }

    /**
     * Chooses the branch in both `contentList` and `loadMore`; while null, `contentList` falls to
     * the empty `MutableLiveData` that never emits.
     */
    private var sourceId: String? = null
    private var storyId = 0L
    /**
     * Stops overlapping page loads; the `finally` in `loadMore` resets it even when loading
     * throws.
     */
    private var isLoadingMore = false

    /**
     * Holds only the latest story-info load, so a new id cancels the previous request.
     */
    private var storyJob: Job? = null

    private val _guideLiveData = MutableLiveData<OnceValue<Boolean>>()
    private val _loginPromptLiveData = MutableLiveData<OnceValue<Unit>>()
    private val _commentsLiveData = MutableLiveData<OnceValue<Int>>()
    private val _storyIdLiveData = MutableLiveData<OnceValue<Long>>()

    val guideLiveData: LiveData<OnceValue<Boolean>>
        get() = _guideLiveData
    val loginPromptLiveData: LiveData<OnceValue<Unit>>
        get() = _loginPromptLiveData
    val commentsLiveData: LiveData<OnceValue<Int>>
        get() = _commentsLiveData
    val storyIdLiveData: LiveData<OnceValue<Long>>
        get() = _storyIdLiveData

    /**
     * Stays null until `loadStoryInfo` runs; until then the favorite and like toggles return
     * without doing anything.
     */
    private var _storyInfo: LiveData<FeedStoryInfo>? = null
    val storyInfo: LiveData<FeedStoryInfo>?
        get() = _storyInfo

    /**
     * Every `lateinit` repository here must be assigned before first use, or access throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var feedRepository: FeedRepository

    lateinit var storyListRepository: StoryFeedRepository

    lateinit var preferenceRepository: AppSettings

    lateinit var favoritesRepository: FavoritesRepository

    lateinit var userManager: UserManager

    lateinit var dailyZa: FeedActionListener

    /**
     * Each read builds a new `LiveData`, so callers should keep and observe the returned instance
     * instead of reading the property again.
     */
    val contentList: LiveData<List<FeedStoryBase>>
        get() {
            return when {
                sourceId == "source_stories" -> {
                    val contentLiveData = MediatorLiveData<List<FeedStoryBase>>()
                    contentLiveData.addSource(feedRepository.getCachedStories(), StoriesObserver(contentLiveData))
                    contentLiveData
                }
                sourceId == "source_banner" -> {
                    val contentLiveData = MediatorLiveData<List<FeedStoryBase>>()
                    contentLiveData.addSource(feedRepository.getTopStories(), BannerObserver(contentLiveData))
                    contentLiveData
                }
                sourceId == "source_story" -> {
                    feedRepository.loadSourceStories(storyId)
                }
                // Any id starting with "source_collection#" matches. `loadLastOrder` is started on
                // IO without being awaited, and `return` exits the getter right away with the
                // repository's stream, which updates once loading finishes.
                sourceId?.startsWith("source_collection#") == true -> {
                    async(Dispatchers.IO) {
                        storyListRepository.loadLastOrder()
                    }
                    return storyListRepository.observeStories()
                }
                else -> {
                    MutableLiveData<List<FeedStoryBase>>()
                }
            }
        }


    /**
     * Uses `postValue`, so it may be called off the main thread. The guide is shown only when the
     * swipe hint has not been marked as shown.
     */
    internal fun loadSource(sourceId: String, storyId: Long) {
        this.sourceId = sourceId
        this.storyId = storyId

        val shown = preferenceRepository.isSwipeHintShown()
        _guideLiveData.postValue(wrap(!shown))
    }

    /**
     * Copies every emission into the mediator unchanged; `StoriesObserver` below does the same for
     * the cached stories.
     */
    private class BannerObserver(private val data: MediatorLiveData<List<FeedStoryBase>>) : Observer<List<FeedStoryBase>> {
        override fun onChanged(value: List<FeedStoryBase>) {
            forward(value)
        }

        internal fun forward(list: List<FeedStoryBase>) {
            data.value = list
        }

    }

    private class StoriesObserver(private val data: MediatorLiveData<List<FeedStoryBase>>) : Observer<List<FeedStoryBase>> {
        override fun onChanged(value: List<FeedStoryBase>) {
            forward(value)
        }

        internal fun forward(list: List<FeedStoryBase>) {
            data.value = list
        }
    }

    // True when the user has to log in before favoriting or liking
    private fun needsLogin(): Boolean {
        return userManager.isLoggedIn().not() || userManager.isGuest()
    }

    /**
     * The old job is cancelled before the new one starts, and `_storyInfo` is swapped
     * synchronously after it. Anyone who read `storyInfo` earlier still holds the previous id's
     * `LiveData`.
     */
    internal fun loadStoryInfo(id: Long) {
        storyJob?.cancel()
        storyJob = launch {
            try {
                feedRepository.loadStoryInfo(id)
            } catch (e: Exception) {
                LOG.e(TAG, "error on loading story info: $id, $e")
            }
        }
        _storyInfo = feedRepository.getStoryInfo(id)
    }

    /**
     * The collect event is tracked before the login check, so taps by users who must log in are
     * still tracked. For example, a story with `favorite` = true uploads false, removes the local
     * favorite on IO and shows the unfavorited toast.
     */
    fun toggleFavorite() = launch {
        val story = storyInfo?.value ?: return@launch

        dailyZa.trackStoryCollect(story)
        try {
            if (needsLogin()) {
                LOG.e(TAG, "user invalid on toggleFavorite")
                _loginPromptLiveData.value = wrap(Unit)
                return@launch
            }

            val new = !story.favorite

            LOG.d(TAG, "toggle favorite, new favorite: $new")
            feedRepository.uploadFavorite(storyId = story.storyId, favorite = new)

            if (new.not()) {
                withContext(Dispatchers.IO) {
                    favoritesRepository.removeFavorite(story.storyId)
                }
            }
            showToast(if (new) R.string.epic_toast_favorited else R.string.epic_toast_unfavorited)
        } catch (e: Exception) {
            LOG.e(TAG, "error on toggling favorite")
        }
    }

    /**
     * The comment count is always forwarded; a click is tracked only when story info has loaded.
     */
    fun openComments(commentCount: Int) {
        val story = storyInfo?.value
        if (story != null) {
            dailyZa.trackCommentClick(story.storyId)
        }
        _commentsLiveData.value = wrap(commentCount)
    }

    /**
     * Upvote or un-upvote tracking also runs before the login check. The current `likedCount` is
     * sent together with the flipped state.
     */
    fun toggleLiked() = launch {
        val story = storyInfo?.value ?: return@launch

        val new = !story.isLiked()
        if (new) {
            dailyZa.trackStoryUpvote(story)
        } else {
            dailyZa.trackStoryUnupvote(story)
        }
        try {
            if (needsLogin()) {
                LOG.e(TAG, "user invalid on toggleLiked")
                _loginPromptLiveData.value = wrap(Unit)
                return@launch
            }

            LOG.d(TAG, "toggle liked, new like: $new")
            feedRepository.uploadLiked(story.storyId, new, story.likedCount)
        } catch (e: Exception) {
            LOG.e(TAG, "error on toggling liked")
        }
    }

    /**
     * Saves that the hint was shown, so later `loadSource` calls post false.
     */
    internal fun dismissGuide() {
        preferenceRepository.markSwipeHintShown()
        _guideLiveData.postValue(wrap(false))
    }

    /**
     * Only the stories source and collection sources load pages; any other `sourceId` just sets
     * and clears the flag.
     */
    internal fun loadMore() = launch {
        if (isLoadingMore) {
            return@launch
        }

        isLoadingMore = true
        try {
            when {
                sourceId == "source_stories" -> feedRepository.loadDataFromNetwork(reload = false)
                sourceId?.startsWith("source_collection#") == true -> withContext(Dispatchers.IO) {
                    storyListRepository.loadMore()
                }
            }
        } catch (e: Exception) {
            LOG.e(TAG, "error on loading more: $e")
        } finally {
            isLoadingMore = false
        }
    }

    /**
     * Uses `setValue` through `value`, which `LiveData` allows only on the main thread.
     */
    internal fun postStoryId(sid: Long) {
        _storyIdLiveData.value = wrap(sid)
    }

    /**
     * Cancels every coroutine this view model launched before the base class clears itself.
     */
    override fun onCleared() {
        cancel()
        super.onCleared()
    }
}
