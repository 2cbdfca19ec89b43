/*
 * Holds a feed story for observers as a OnceValue in LiveData. It has no injected fields and does
 * no coroutine work.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap

class FeedStoryViewModel(application: Application) : BaseViewModel(application) {

    private val _feedStory = MutableLiveData<OnceValue<FeedStoryBase>>()

    val feedStory: LiveData<OnceValue<FeedStoryBase>> = _feedStory

    fun setFeedStory(feedStoryBase: FeedStoryBase?) {
        // A null story is ignored, and the last value stays in place.
        feedStoryBase?.let { _feedStory.value = wrap(it) }
    }
}
