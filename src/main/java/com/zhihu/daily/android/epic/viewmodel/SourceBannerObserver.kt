/*
 * Copies each list a watched LiveData emits, null included, into the wrapped MediatorLiveData,
 * replacing its previous value.
 */
package com.zhihu.daily.android.epic.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zhihu.daily.android.epic.entity.FeedStoryBase

internal class SourceBannerObserver(
        private val data: MediatorLiveData<List<FeedStoryBase>>
) : Observer<List<FeedStoryBase>> {
    override fun onChanged(feedStoryBases: List<FeedStoryBase>?) {
        forwardList(feedStoryBases)
    }

    fun forwardList(list: List<FeedStoryBase>?) {
        // Assigning value calls setValue, which must run on the main thread.
        data.value = list
    }

}
