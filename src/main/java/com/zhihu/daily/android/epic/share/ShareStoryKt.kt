/*
 * Builds a ShareStory from a feed story, adding the in-app share utm query parameters only when
 * the story type is TYPE_NORMAL and an empty query otherwise.
 */
package com.zhihu.daily.android.epic.share

import com.zhihu.daily.android.epic.entity.FeedStoryBase

fun createShareStory(feedStory: FeedStoryBase): ShareStory {
    val query = if (feedStory.type == FeedStoryBase.TYPE_NORMAL) {
        "utm_campaign=in_app_share|utm_medium=Android"
    } else {
        ""
    }
    return ShareStory {
        extraQuerys = query
        originalUrl = feedStory.url
        title = feedStory.title
        imageUrl = feedStory.image
        id = feedStory.storyId
    }
}
