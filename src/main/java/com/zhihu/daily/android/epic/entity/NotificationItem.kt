/*
 * A single notification read from JSON, with the acting users and a local read flag that JSON
 * never sets.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

class NotificationItem {

    companion object {
        const val TYPE_LIKE = 1

        const val TYPE_COMMENT_REPLY = 2

        @Retention(AnnotationRetention.SOURCE)
        annotation class Type
    }

    @JsonProperty("id")
    var id: Long = 0
        private set

    @JsonProperty("type")
    var type: Int = 0
        private set

    @JsonProperty("description")
    var description: String? = null
        private set

    @JsonProperty("object_id")
    var subjectId: Int = 0
        private set

    @JsonProperty("time")
    var timeSeconds: Long = -1

    @JsonProperty("user_count")
    var userCount: Int = 0
        private set

    @JsonProperty("users")
    var users: List<DailyUser>? = null
        private set

    @JsonIgnore
    var read = false

    /**
     * Marks the item read when it is no newer than the given time: time 100 against 150 is read,
     * while 200 is not. The default -1 counts as read against any time from -1 up.
     */
    fun setRead(readTimeSeconds: Long) {
        read = timeSeconds <= readTimeSeconds
    }
}
