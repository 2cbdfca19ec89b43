package com.zhihu.daily.android.epic.utils

/**
 * Wraps [o] in a [OnceValue].
 */
fun <T> wrap(o: T): OnceValue<T> {
    // Each call builds a new OnceValue, so separate calls never share a wrapper.
    return OnceValue(o)
}
