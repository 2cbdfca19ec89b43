/*
 * Wraps a LiveData so repeated equal values are dropped. The first value always passes, and later
 * ones pass only when they differ by equals from the last one emitted.
 */
package com.zhihu.daily.android.epic.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    return createDistinctLiveData(this)
}

private fun <T> createDistinctLiveData(item: LiveData<T>): LiveData<T> {
    return MediatorLiveData<T>().apply {
        this.addSource(item, object : Observer<T> {
            private var first = true

            override fun onChanged(t: T?) {
                val current = this@apply.value
                // Example: after the first value, "a" then "a", or null then null, is dropped,
                // while "a" then "b", or "a" then null, is emitted.
                if (first || current == null && t != null || current != null && current != t) {
                    first = false
                    this@apply.value = t
                }
            }
        })
    }
}
