/*
 * Loads one story through feedService on the view model's coroutine scope and publishes it to
 * observers of getStoryData as a value wrapped by wrap. Any failure, including a null id, is
 * caught and only logged, so observers see no update.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.api.StoryApi
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ContentViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Must be assigned before loadStoryById runs; otherwise the lateinit access throws, and the
     * catch block swallows that like any other load error.
     */
    lateinit var feedService: StoryApi

    private val storyData = MutableLiveData<OnceValue<FeedStory>>()

    fun getStoryData(): LiveData<OnceValue<FeedStory>> = storyData

    fun loadStoryById(id: Long?): Job = launch {
        try {
            require(id != null) { "id should not be null" }
            val story = feedService.getStory(id)
            storyData.value = wrap(story)
        } catch (err: Exception) {
            // Only logged when the logger is enabled
            if (Logger.isEnabled()) {
                Logger.v(TAG, "error on loading story by id: $err")
            }
        }
    }

    override fun onCleared() {
        // Cancels this view model's coroutine scope first, so an in-flight loadStoryById stops and
        // never writes to storyData after clearing.
        cancel()
        super.onCleared()
    }

    companion object {
        private const val TAG = "ContentViewModel"
    }

}
