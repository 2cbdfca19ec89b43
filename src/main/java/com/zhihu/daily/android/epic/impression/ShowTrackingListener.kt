/*
 * Adds per-id de-duplication and a deferred visible check on top of CardShowScrollListener.
 * Subclasses report each id once until reset, and can check without waiting for a scroll.
 */
package com.zhihu.daily.android.epic.impression

import androidx.recyclerview.widget.RecyclerView

abstract class ShowTrackingListener(
    private val recyclerView: RecyclerView
) : CardShowScrollListener() {

    private var scheduled = false
    private var shownIds = HashSet<Long>()

    /**
     * The posted check does not clear the flag, so only the first call after construction or reset
     * posts a check.
     */
    fun scheduleCheck() {
        if (scheduled) return
        scheduled = true
        recyclerView.post {
            checkVisibleCards(recyclerView)
        }
    }

    fun reset() {
        scheduled = false
        shownIds.clear()
    }

    protected fun markShown(id: Long) {
        shownIds.add(id)
    }

    protected fun isShown(id: Long): Boolean {
        return shownIds.contains(id)
    }
}
