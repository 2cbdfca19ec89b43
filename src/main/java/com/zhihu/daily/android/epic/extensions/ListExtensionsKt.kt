/*
 * Bounds-checked list access that gives null instead of throwing.
 */
package com.zhihu.daily.android.epic.extensions

fun <T> List<T>.getOrNull(index: Int): T? =
    if (index in 0 until this.size) this[index] else null
