/*
 * Keeps one section's stories in step between the remote SectionApi and the local
 * FeedCollectionDao, while observers read stories only from the DAO's LiveData. refresh fetches
 * the newest page, replaces the stored rows and sets the title. loadMore pages backward from the
 * lastTimestamp cursor. loadMore does nothing until refresh or loadLastOrder has set that cursor.
 */
package com.zhihu.daily.android.epic.repo

import androidx.lifecycle.LiveData
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.api.SectionApi
import com.zhihu.daily.android.epic.db.FeedCollectionDao
import com.zhihu.daily.android.epic.entity.DailySection
import com.zhihu.daily.android.epic.entity.FeedCollectionItem
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectionRepository(
    private val service: SectionApi,
    private val dao: FeedCollectionDao,
    private val sectionId: Long
) : StoryFeedRepository {
    private var sectionTitle: String? = null
    private val cachedStories = arrayListOf<FeedCollectionItem>()
    /**
     * Paging cursor; it is set from each fetched section's timestamp or from the DAO's stored last
     * time.
     */
    private var lastTimestamp = -1L

    /**
     * Until refresh has loaded the section name, a generic title string is used.
     */
    override fun getTitle(): String = sectionTitle
        ?: App.instance.getString(R.string.epic_section_title)

    override fun observeStories(): LiveData<List<FeedStoryBase>> = dao.getByCollection(sectionId)

    override suspend fun removeFavorite(id: Long) {
    }

    override suspend fun refresh() {
        service.getSection(sectionId).let { section ->
            sectionTitle = App.instance.getString(
                R.string.epic_section_title_pattern, section.name)
            processSection(true, section)
        }
    }

    override suspend fun loadMore() {
        // -1 means no cursor yet: neither refresh nor loadLastOrder has found a timestamp, so
        // there is nothing to page back from.
        if (lastTimestamp == -1L) return
        service.getSectionBefore(sectionId, lastTimestamp).let { section ->
            processSection(false, section)
        }
    }

    override suspend fun loadLastOrder() {
        withContext(Dispatchers.IO) {
            // Restores the cursor from the database so paging can continue without a refresh; a
            // null result leaves -1, so loadMore returns early.
            lastTimestamp = dao.getLastTime(sectionId) ?: -1L
        }
    }

    /**
     * With clearCache true (refresh), the section's stored rows are replaced; with false
     * (loadMore), the page is inserted alongside them.
     */
    private suspend fun processSection(clearCache: Boolean, section: DailySection) {
        if (clearCache) {
            cachedStories.clear()
        }
        section.storyList?.let { list ->
            list.forEach { story ->
                // Fall back to the first of the story's images when it has no single image
                if (story.image.isNullOrEmpty()) {
                    if (!story.images.isNullOrEmpty()) {
                        story.image = story.images!!.first()
                    }
                }
                story.id = story.storyId
                story.hint = story.displayDate
                story.sectionId = sectionId
                // Each story records the timestamp of the page it arrived in.
                story.lastTime = section.timestamp
            }
            cachedStories.addAll(list)

            withContext(Dispatchers.IO) {
                if (clearCache) {
                    dao.replaceAll(sectionId, list)
                } else {
                    dao.insertAll(list)
                }
            }
        }
        // The cursor advances even when storyList is null, so the next loadMore asks for stories
        // before this page.
        lastTimestamp = section.timestamp
    }
}
