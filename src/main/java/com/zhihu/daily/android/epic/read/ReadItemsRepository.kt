/*
 * Contract for recording read item ids and checking them synchronously.
 */
package com.zhihu.daily.android.epic.read

interface ReadItemsRepository {

    fun markRead(itemId: Long)

    fun isRead(itemId: Long): Boolean

}
