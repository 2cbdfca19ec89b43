/*
 * Turns RecyclerView scroll stops into a visible-range callback. When scrolling settles to idle,
 * it reads the first and last visible positions from a LinearLayoutManager and passes them to the
 * subclass's onCardsVisible.
 */
package com.zhihu.daily.android.epic.impression

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.android.picture.util.Logger

abstract class CardShowScrollListener : RecyclerView.OnScrollListener() {
    companion object {
        const val TAG = "CardShowScrollListener"
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkVisibleCards(recyclerView)
        }
    }

    /**
     * Does nothing for other layout managers or for an empty or inverted range; -1 (NO_POSITION)
     * means no item is visible. It is protected so subclasses can also run the check outside
     * scroll events.
     */
    protected fun checkVisibleCards(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < 0 || first > last) {
            return
        }
        if (Logger.isEnabled()) {
            Logger.log(TAG, "triggerIdleCheck: $first$last")
        }
        onCardsVisible(recyclerView, first, last)
    }

    abstract fun onCardsVisible(recyclerView: RecyclerView, firstPos: Int, lastPos: Int)
}
