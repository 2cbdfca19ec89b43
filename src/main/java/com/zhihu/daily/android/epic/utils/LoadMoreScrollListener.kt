/*
 * Attaches a scroll listener that calls a load-more callback when the last visible row of a
 * LinearLayoutManager list reaches the final item. It works in two phases tied to the canLoadMore
 * flag. Until the first scroll that stops short of the end, every scroll event at the end fires
 * the callback. After that, only settling to idle at the end does. If the list has no layout
 * manager at construction, nothing is attached.
 */
package com.zhihu.daily.android.epic.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    recyclerView: RecyclerView,
    private val onLoadMore: (() -> Unit)?
) {
    /**
     * While true, reaching the end in onScrolled triggers [onLoadMore]. The first scroll that
     * does not reach the end clears it; after that, loading is only triggered when scrolling
     * becomes idle at the end.
     */
    private var canLoadMore = true

    init {
        recyclerView.layoutManager?.let { lm ->
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(list: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(list, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !canLoadMore
                        && lastVisiblePosition(lm) + 1 >= lm.itemCount
                    ) {
                        onLoadMore?.invoke()
                    }
                }

                override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(list, dx, dy)

                    if (canLoadMore &&
                        lastVisiblePosition(lm) + 1 >= lm.itemCount
                    ) {
                        onLoadMore?.invoke()
                    } else if (canLoadMore) {
                        canLoadMore = false
                    }
                }
            })
        }
    }

    /**
     * Any other manager gives -1, which meets the end check only when the adapter has no items.
     */
    private fun lastVisiblePosition(layoutManager: RecyclerView.LayoutManager) =
        when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> -1
        }

    companion object
}
