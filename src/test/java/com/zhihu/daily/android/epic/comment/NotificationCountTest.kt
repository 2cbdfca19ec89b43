package com.zhihu.daily.android.epic.comment

import com.zhihu.android.api.util.JsonMapper
import com.zhihu.daily.android.epic.entity.NotificationCount
import com.zhihu.daily.android.epic.entity.NotificationItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The count's keys are the notification types: "1" likes (NotificationItem.TYPE_LIKE), "2" replies. */
@RunWith(RobolectricTestRunner::class)
class NotificationCountTest {
    @Test
    fun countKeysAreTheServersTypes() {
        val count = JsonMapper.getMapper().readValue(
            """{"${NotificationItem.TYPE_LIKE}": 3, "${NotificationItem.TYPE_COMMENT_REPLY}": 5}""", NotificationCount::class.java)
        assertEquals(3, count.voteCount)
        assertEquals(5, count.replyCount)
        assertEquals(8, count.getTotalCount())
    }
}
