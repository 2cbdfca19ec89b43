/*
 * Jackson-mapped section with its id, name, description, thumbnail and the collection items it
 * holds.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

class DailySection {
    /**
     * There is no setter, and the starting value is -1. Every other field starts as null or 0 and
     * has a private setter.
     */
    @JsonProperty("timestamp")
    val timestamp = -1L
    @JsonProperty("description")
    var description: String? = null
        private set
    @JsonProperty("name")
    var name: String? = null
        private set
    @JsonProperty("thumbnail")
    var thumbnailUrl: String? = null
        private set
    @JsonProperty("id")
    var id: Long = 0
        private set
    @JsonProperty("stories")
    var storyList: List<FeedCollectionItem>? = null
        private set
}
