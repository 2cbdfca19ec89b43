/*
 * Reply target of a comment, populated by Jackson through its fields; the setters are private, so
 * the values are read-only elsewhere.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

class ReplyComment {

    @field:JsonProperty("author")
    var author: String? = null
        private set

    @field:JsonProperty("content")
    var content: String? = null
        private set

    @field:JsonProperty("error_msg")
    var errorMessage: String? = null
        private set

    @field:JsonProperty("id")
    var id: Long = 0
        private set

    @field:JsonProperty("status")
    var status: Int = 0
        private set

    /**
     * True only when status is 0 and content is non-null and non-empty; status 0 with "" gives
     * false.
     */
    val contentValid: Boolean
        get() = status == 0 && content?.isNotEmpty() == true
}
