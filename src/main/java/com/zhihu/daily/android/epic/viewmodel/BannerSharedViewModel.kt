/*
 * Shares a banner story with observers by wrapping each non-null story as a success Resource in
 * LiveData, which getStory exposes read-only.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.utils.Resource
import com.zhihu.daily.android.epic.utils.success

class BannerSharedViewModel(application: Application) : BaseViewModel(application) {

    private val storyLiveData = MutableLiveData<Resource<FeedStoryBase>>()

    fun getStory(): LiveData<Resource<FeedStoryBase>> = storyLiveData

    fun setStory(story: FeedStoryBase?) {
        // A null story is ignored, so observers keep the last story; assigning value must run on
        // the main thread.
        story?.run { storyLiveData.value = success(this) }
    }
}
