/*
 * One page of notifications, with the last_time value from the response.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

class Notifications {

    @JsonProperty("last_time")
    var lastTime: Long? = null

    @JsonProperty("notifications")
    var list: List<NotificationItem>? = null
}
