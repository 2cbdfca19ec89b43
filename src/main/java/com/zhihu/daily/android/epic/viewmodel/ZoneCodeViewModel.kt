/*
 * Fetches the supported regions from the SMS API and exposes them with a progress flag. refresh
 * sets the flag to true, stores the fetched regions, and sets it back to false whatever the
 * outcome.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.api.SmsApi
import com.zhihu.daily.android.epic.entity.Region
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ZoneCodeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Must be assigned before refresh; if it is not, the access throws inside the try, so the
     * error is caught and only logged.
     */
    lateinit var service: SmsApi

    private val _regions = MutableLiveData<List<Region>>()
    val regions: LiveData<List<Region>> get() = _regions

    private val _refreshState = MutableLiveData<OnceValue<Boolean>>()
    val refreshState: LiveData<OnceValue<Boolean>> get() = _refreshState

    /**
     * Has no in-flight guard, so repeated calls each start a request, and whichever finishes last
     * sets regions.
     */
    fun refresh() = launch {
        _refreshState.value = wrap(true)
        try {
            val regionsWrapper = service.getSupportedRegions()
            _regions.value = regionsWrapper.regions
            if (Logger.isEnabled()) {
                Logger.d(TAG, "on get regions: " + regionsWrapper.regions.size)
            }
        } catch (error: Exception) {
            if (Logger.isEnabled()) {
                Logger.e(TAG, "error on refreshing regions " + error)
            }
        } finally {
            // Clears the flag on success, failure and cancellation alike.
            _refreshState.value = wrap(false)
        }
    }

    override fun onCleared() {
        // Cancels the scope so an unfinished request stops when the view model is cleared.
        cancel()
        super.onCleared()
    }

    companion object {
        private const val TAG = "ZoneCodeViewModel"
    }
}
