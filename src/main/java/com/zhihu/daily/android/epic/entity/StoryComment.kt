/*
 * Comment on a story, filled by Jackson through its fields, with a nested ReplyComment from
 * reply_to. Most setters are private, but likesCount and liked stay publicly writable.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

class StoryComment {
    @field:JsonProperty("author")
    var author: String? = null
        private set

    @field:JsonProperty("content")
    var content: String? = null
        private set

    @field:JsonProperty("avatar")
    var avatarUrl: String? = null
        private set

    @field:JsonProperty("time")
    var time: Long = 0
        private set

    @field:JsonProperty("id")
    var id: Long = 0
        private set

    @field:JsonProperty("likes")
    var likesCount: Int = 0

    /**
     * Writable together with likesCount, so both can be changed locally after parsing.
     */
    @field:JsonProperty("voted")
    var liked: Boolean = false

    @field:JsonProperty("reply_to")
    var replyComment: ReplyComment? = null
        private set

    @field:JsonProperty("own")
    var owned: Boolean = false
        private set

    /**
     * Kept out of JSON, so it stays false unless code assigns it.
     */
    @field:JsonIgnore
    var isLong: Boolean = false
}
