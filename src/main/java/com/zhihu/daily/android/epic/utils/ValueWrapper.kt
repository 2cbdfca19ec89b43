package com.zhihu.daily.android.epic.utils

/**
 * Wraps [value] in a [OnceValue].
 */
fun <T> wrap(value: T): OnceValue<T> {
    // Each call builds a new OnceValue, so separate calls never share a wrapper.
    return OnceValue(value)
}
