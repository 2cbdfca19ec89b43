/*
 * Jackson target for a favorites page: its stories, count and last_time, which can only be set
 * from within the module.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

class Favorites {

    @JsonProperty("stories")
    var stories: List<FavoritesItem>? = null
        internal set

    @JsonProperty("count")
    var count: Int = 0
        internal set

    @JsonProperty("last_time")
    var lastTime: Long = -1
        internal set
}
