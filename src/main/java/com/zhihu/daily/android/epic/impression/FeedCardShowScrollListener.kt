/*
 * Reports feed card impressions. For each visible position whose item is a FeedStoryBase, it calls
 * the supplied function with the story and its position the first time that story id is seen. It
 * then marks the id, so later scrolls skip it.
 */
package com.zhihu.daily.android.epic.impression

import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.epic.adapter.FeedRecyclerAdapter
import com.zhihu.daily.android.epic.entity.FeedStoryBase

class FeedCardShowScrollListener(
    recyclerView: RecyclerView,
    private val cardShowFunction: (FeedStoryBase, Int) -> Unit
) : ShowTrackingListener(recyclerView) {

    override fun onCardsVisible(recyclerView: RecyclerView, firstPos: Int, lastPos: Int) {
        val feedAdapter = recyclerView.adapter as? FeedRecyclerAdapter ?: return
        for (i in firstPos..lastPos) {
            val feed = feedAdapter.feeds.getOrNull(i) as? FeedStoryBase ?: continue
            if (!isShown(feed.storyId)) {
                cardShowFunction(feed, i)
                markShown(feed.storyId)
            }
        }
    }
}
