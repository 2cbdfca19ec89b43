package com.zhihu.daily.android.epic.comment

open class CheckableFragment : BaseEpicFragment() {
    private var checked = false

    /**
     * Returns the last value given to onHiddenStateChanged, and false before any call.
     */
    open fun onLikeClick(): Boolean = checked

    open fun onHiddenStateChanged(hidden: Boolean) {
        checked = hidden
    }
}
