/*
 * Builds the home feed as an in-memory list of banners and stories, taken from the story API or
 * from the local DAO, and publishes it through LiveData. Either loader first clears the shared
 * feeds list and the storyOrder counter. It then appends entries through addDailyFeeds,
 * convertDailyFeed and prepareStory, which give every story an increasing order. The calendar is
 * also shared: a reload resets it to now, and each later non-reload call steps it back three days,
 * so paging relies on call order. Like and favorite changes write the local row before calling the
 * API.
 */
package com.zhihu.daily.android.epic.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.api.StoryApi
import com.zhihu.daily.android.epic.db.FeedStoryDao
import com.zhihu.daily.android.epic.entity.DailyFeed
import com.zhihu.daily.android.epic.entity.Feed
import com.zhihu.daily.android.epic.entity.FeedBanner
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FeedRepository(
        private val feedService: StoryApi,
        private val dao: FeedStoryDao
) {
    /**
     * Produces the compact day keys used both as the API's "before" argument and as the cache
     * date.
     */
    private var dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    /**
     * Paging cursor: a reload sets it to now, and every formatPreviousDay call moves it back one
     * day.
     */
    private val calendar = Calendar.getInstance(TimeZone.getDefault())
    private val liveFeeds = MutableLiveData<List<Feed>>()
    /**
     * The same list instance is returned by getFeeds and posted to liveFeeds, so observers can see
     * later in-place mutations.
     */
    private val feeds = mutableListOf<Feed>()
    /**
     * Next order value handed out by prepareStory; clearFeeds resets it and updateStoryOrder
     * raises it after a cache load.
     */
    private var storyOrder = 0

    companion object {

        /**
         * For example, collection 5 yields "source_collection#5".
         */
        fun sourceCollectionKey(collectionId: Long): String = "source_collection#$collectionId"
    }

    /**
     * Retrieve cached all stories
     */
    fun getCachedStories(): LiveData<List<FeedStory>> = dao.getLiveAll()

    fun getTopStories(): LiveData<List<FeedStory>> = dao.getLiveTop()

    fun getLiveFeeds(): MutableLiveData<List<Feed>> = liveFeeds

    fun getFeeds(): List<Feed> = feeds

    /**
     * Mediates the DAO's live rows through EmptyStoryFallbackObserver, so an empty or null result
     * arrives as one placeholder instead.
     */
    fun loadSourceStories(collectionId: Long): LiveData<List<FeedStoryBase>> {
        val data = MediatorLiveData<List<FeedStoryBase>>()
        data.addSource(dao.getLiveStories(collectionId), EmptyStoryFallbackObserver(data, collectionId))
        return data
    }

    /**
     * Rebuilds feeds from cached rows for today's date key, without calling prepareStory, so the
     * stored order values are kept.
     */
    fun loadCache() {
        val date = dateFormat.format(Date())
        val topStories = dao.getRecentStories(date, 2)
        clearFeeds()
        splitTopStories(topStories)
        // Without this, later network pages would restart numbering at zero after a cache load.
        updateStoryOrder()
        if (Logger.isDebugEnabled()) {
            Logger.debug("FeedRepository", "load cache: ${feeds.size}")
        }
        liveFeeds.postValue(feeds)
    }

    suspend fun loadDataFromNetwork(reload: Boolean) {
        // The empty context keeps the caller's dispatcher, and the async children let the requests
        // run concurrently.
        withContext(EmptyCoroutineContext) {
            if (reload) {
                calendar.time = Date()
                val dateStr = dateFormat.format(calendar.time)
                val latestFeedDeferred = async { feedService.getLatestStories() }
                val previousFeedDeferred = async { feedService.getStoriesBefore(dateStr) }

                val latestFeed = latestFeedDeferred.await()
                val previousFeed = previousFeedDeferred.await()

                // Clearing happens only after every await succeeds, so a failed request leaves the
                // previous list untouched.
                clearFeeds()

                // Merge feeds
                addDailyFeeds(latestFeed)

                // Merge duplicated
                latestFeed.stories?.firstOrNull()?.let {
                    // Skips the previous day when both responses start with the same story, which
                    // means they cover the same day; if latest has no stories, previous is never
                    // added.
                    if (it.storyId != previousFeed.stories?.firstOrNull()?.storyId) {
                        addDailyFeeds(previousFeed)
                    }
                }
            } else {
                // Each call moves the shared calendar back a day; from day D this requests before
                // D-1, D-2 and D-3, leaving the cursor at D-3 for the next page.
                val prev1 = formatPreviousDay()
                val prev2 = formatPreviousDay()
                val prev3 = formatPreviousDay()

                val prevFeed1Deferred = async { feedService.getStoriesBefore(prev1) }
                val prevFeed2Deferred = async { feedService.getStoriesBefore(prev2) }
                val prevFeed3Deferred = async { feedService.getStoriesBefore(prev3) }

                // Awaiting in this order appends the newest day first, so order values keep rising
                // down the list.
                val prevFeeds = arrayOf(prevFeed1Deferred.await(),
                        prevFeed2Deferred.await(),
                        prevFeed3Deferred.await())
                addDailyFeeds(*prevFeeds)
            }

            // A reload replaces every stored story, while paging only inserts.
            withContext(Dispatchers.IO) {
                // Save to database
                saveFeeds(reload)
            }

            // Refresh UI
            liveFeeds.postValue(feeds)
        }
    }

    private fun formatPreviousDay(): String {
        calendar.add(Calendar.DATE, -1)
        return dateFormat.format(calendar.time)
    }

    fun getStoryInfo(storyId: Long): LiveData<FeedStoryInfo> {
        return dao.getLiveInfo(storyId)
    }

    /**
     * Download story extra
     */
    suspend fun loadStoryInfo(storyId: Long) {
        withContext(Dispatchers.IO) {
            val result = feedService.getStoryExtra(storyId)
            // The id comes from the argument, so the stored info is keyed by the requested story.
            result.storyId = storyId
            dao.insertInfo(result)
        }
    }

    suspend fun uploadLiked(storyId: Long, liked: Boolean, likeCount: Int) {
        withContext(Dispatchers.IO) {
            // Liking stores likeCount + 1 and unliking stores likeCount - 1 (10 becomes 11 or 9),
            // before the remote call runs on the caller's context.
            dao.updateLikeStatus(storyId, FeedStoryInfo.CREATOR.convertLikedStatus(liked), likeCount + if (liked) 1 else -1)
        }
        if (!liked) {
            feedService.unvoteStory(storyId)
        } else {
            feedService.voteStory(storyId)
        }
    }

    suspend fun uploadFavorite(storyId: Long, favorite: Boolean) {
        withContext(Dispatchers.IO) {
            dao.updateFavorite(storyId, favorite)
        }
        if (!favorite) {
            feedService.removeFavorite(storyId)
        } else {
            feedService.addFavorite(storyId)
        }
    }

    fun updateStoryOrder() {
        // With orders 0..7 present, storyOrder becomes 8; with no stories it stays as it is.
        val max = feeds.filterIsInstance<FeedStory>().maxByOrNull { it.order }
        max?.let {
            storyOrder = max.order + 1
        }
    }

    fun clearFeeds() {
        feeds.clear()
        storyOrder = 0
    }

    /**
     * Banners are flattened into their stories, so top stories are persisted alongside ordinary
     * ones.
     */
    fun saveFeeds(replace: Boolean) {
        val stories = mutableListOf<FeedStory>()
        for (feed in feeds) {
            when (feed) {
                is FeedBanner -> stories.addAll(feed.stories.orEmpty())
                is FeedStory -> stories.add(feed)
                else -> continue
            }
        }
        if (replace) {
            dao.replaceAll(stories)
        } else {
            dao.insertAll(stories)
        }
    }

    /**
     * Rebuilds the banner-first layout from a flat cached list by grouping stories flagged as top.
     */
    fun splitTopStories(stories: List<FeedStory>) {
        val topStories = stories.filter { it.isTopStory }
        if (topStories.isNotEmpty()) {
            val feedBanner = FeedBanner()
            feedBanner.stories = topStories
            feeds.add(feedBanner)
        }
        feeds.addAll(stories.filterNot { it.isTopStory })
    }

    fun addDailyFeeds(vararg dailyFeeds: DailyFeed) {
        for (dailyFeed in dailyFeeds) {
            feeds.addAll(convertDailyFeed(dailyFeed))
        }
    }

    /**
     * Map feeds to observable list
     */
    fun convertDailyFeed(dailyFeed: DailyFeed): List<Feed> {
        val result: MutableList<Feed> = mutableListOf()
        // The banner is added before the ordinary stories, so each day's top stories receive lower
        // order values.
        dailyFeed.topStories?.let { topStories ->
            if (topStories.isNotEmpty()) {
                topStories.forEach {
                    prepareStory(it, dailyFeed.dateStr, true)
                }
                val feedBanner = FeedBanner()
                feedBanner.stories = topStories
                result.add(feedBanner)
            }
        }
        dailyFeed.stories?.let { stories ->
            if (stories.isNotEmpty()) {
                stories.forEach {
                    prepareStory(it, dailyFeed.dateStr, false)
                }
                result.addAll(stories)
            }
        }
        return result
    }

    /**
     * Top stories get the hash of "<storyId>top" as their id, so the same story can appear in both
     * a banner and a plain row without an id clash. A null top leaves isTopStory unchanged, and
     * the first of images fills a missing image.
     */
    fun prepareStory(feedStory: FeedStory, dateStr: String?, top: Boolean?) {
        // Same as ordinal story id
        feedStory.id = feedStory.storyId
        top?.let {
            feedStory.isTopStory = it
            if (it) {
                feedStory.id = "${feedStory.storyId}top".hashCode().toLong()
            }
        }
        dateStr?.let {
            feedStory.date = it
        }
        if (feedStory.image == null) {
            feedStory.image = feedStory.images?.firstOrNull()
        }
        feedStory.order = storyOrder++
    }

    /**
     * Fallback observer that emits a placeholder story when the source collection is empty.
     */
    private class EmptyStoryFallbackObserver(private val data: MediatorLiveData<List<FeedStoryBase>>,
                                             private val collectionId: Long) : Observer<List<FeedStory>> {

        /**
         * The placeholder carries the collection id as its storyId, and no other fields are set.
         */
        override fun onChanged(stories: List<FeedStory>?) {
            if (stories.isNullOrEmpty()) {
                val story = FeedStory()
                story.storyId = collectionId
                data.value = listOf(story)
            } else {
                data.value = stories
            }
        }
    }
}
