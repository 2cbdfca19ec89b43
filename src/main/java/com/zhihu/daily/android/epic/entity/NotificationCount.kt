/*
 * Jackson target for unread notification counts, where JSON keys "1" and "2" carry the reply and
 * vote counts; getTotalCount adds them, so 3 replies and 4 votes give 7.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

class NotificationCount {

    companion object {
        private const val DEFAULT_ID = 0

        private const val TYPE_COMMENT_REPLY = "1"

        private const val TYPE_VOTE = "2"
    }

    var id = DEFAULT_ID

    @JsonProperty(TYPE_COMMENT_REPLY)
    var replyCount = 0

    @JsonProperty(TYPE_VOTE)
    var voteCount = 0

    fun getTotalCount() = replyCount + voteCount
}
