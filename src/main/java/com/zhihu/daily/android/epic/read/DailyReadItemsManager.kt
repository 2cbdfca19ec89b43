/*
 * Tracks read items: markRead inserts a record through the DAO in the given coroutine scope, while
 * isRead answers at once from the DAO's LiveData of read ids. An id just marked reads as unread
 * until that LiveData emits again.
 */
package com.zhihu.daily.android.epic.read

import androidx.lifecycle.LiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.db.ReadItemDao
import com.zhihu.daily.android.epic.entity.ReadItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DailyReadItemsManager(
    dao: ReadItemDao,
    coroutineScope: CoroutineScope
): ReadItemsRepository {

    companion object {
        private const val TAG = "DailyReadItemsManager"
    }

    private val readItemDao: ReadItemDao = dao
    private val coroutineScope: CoroutineScope = coroutineScope

    private var readIds: LiveData<List<Long>>? = readItemDao.getReadIds()

    init {
        // An active observer keeps the value current for isRead
        readIds?.observeForever {  }
    }

    override fun markRead(itemId: Long) {
        if (Logger.isEnabled()) {
            Logger.log(TAG, "mark read: $itemId")
        }
        // The insert runs in the coroutine, so failures are caught and logged there rather than
        // reaching the caller.
        coroutineScope.launch{
            try {
                val readItem = ReadItem(itemId)
                readItemDao.insertReadItem(readItem)
            } catch (e: Exception) {
                if (Logger.isEnabled()) {
                    Logger.logError(TAG, "error on mark read: $itemId")
                }
            }
        }
    }

    override fun isRead(itemId: Long): Boolean {
        // With ids [5, 9] loaded, isRead(9) is true and isRead(7) false; no value yet also gives
        // false.
        return readIds?.value?.contains(itemId) ?: false
    }


}
