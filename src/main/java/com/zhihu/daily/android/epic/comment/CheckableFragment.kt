package com.zhihu.daily.android.epic.comment

open class CheckableFragment : BaseEpicFragment() {
    private var checked = false

    /**
     * Returns the last value given to setChecked, and false before any call.
     */
    open fun isChecked(): Boolean = checked

    open fun setChecked(checked: Boolean) {
        this.checked = checked
    }
}
