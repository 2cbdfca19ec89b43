package com.zhihu.daily.android.epic.utils

open class OnceValue<T>(private val value: T) {
    private var consumed = false

    /**
     * Does not mark the value as consumed.
     */
    fun peek(): T {
        return value
    }

    // Returns the value on the first call only, null afterwards.
    fun take(): T? {
        // When T is nullable, a null result does not show whether the value was already taken.
        return if (consumed) {
            null
        } else {
            consumed = true
            return value
        }
    }
}
