/*
 * Implements StoryFeedRepository with methods that do nothing. Loads and removals return at once,
 * observeStories returns a new LiveData that never gets a value, and the title is empty.
 */
package com.zhihu.daily.android.epic.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zhihu.daily.android.epic.entity.FeedStoryBase

object NoOpFeedRepository : StoryFeedRepository {
    override suspend fun loadLastOrder() {
    }

    override suspend fun refresh() {
    }

    override suspend fun loadMore() {
    }

    override suspend fun removeFavorite(id: Long) {
    }

    override fun observeStories(): LiveData<List<FeedStoryBase>> {
        return MutableLiveData()
    }

    override fun getTitle(): String {
        return ""
    }
}
