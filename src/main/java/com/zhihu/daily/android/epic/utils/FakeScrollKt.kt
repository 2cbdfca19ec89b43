package com.zhihu.daily.android.epic.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.shouldPerformFakeScroll(): Boolean {
    // True only for a LinearLayoutManager whose last visible position exceeds 10. Any other manager, or none, gives
    // false.
    return layoutManager?.let {
        when (it) {
            is LinearLayoutManager -> it.findLastVisibleItemPosition() > 10
            else -> null
        }
    } ?: false
}
