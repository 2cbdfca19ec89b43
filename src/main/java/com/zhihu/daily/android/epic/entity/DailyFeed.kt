/*
 * Jackson-mapped feed for one day: its date string, its stories and its top stories. Setters are
 * restricted to the module.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

class DailyFeed {
    @JsonProperty("date")
    var dateStr: String? = null
        internal set

    @JsonProperty("stories")
    var stories: List<FeedStory>? = null
        internal set

    @JsonProperty("top_stories")
    var topStories: List<FeedStory>? = null
        internal set

    /**
     * topStories is left out of this text.
     */
    override fun toString(): String {
        return "DailyFeed(dateStr=$dateStr, stories=${stories})"
    }
}
