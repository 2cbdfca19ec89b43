/*
 * Cancels the user's account through a network service on the IO dispatcher and publishes the
 * outcome as LiveData. On success the local user is logged out before the result is posted. The
 * owner must assign userManager before calling unregister.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.api.net.Net
import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.api.AccountCancelApi
import com.zhihu.daily.android.epic.entity.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountUnregisterViewModel(application: Application) : BaseViewModel(application) {

    private val unregisterResult = MutableLiveData<ApiResult>()
    private val accountService = Net.createService(AccountCancelApi::class.java)
    lateinit var userManager: UserManager

    val result: LiveData<ApiResult>
        get() = unregisterResult

    /**
     * Runs off the main thread, so results go out with postValue rather than by setting the value
     * directly. The returned Job lets a caller wait for or cancel the request.
     */
    fun unregister() = launch(Dispatchers.IO) {
        try {
            val result = accountService.cancelAccount()
            if (result.hasNoError) {
                userManager.logoutUser()
            }
            unregisterResult.postValue(result)
        } catch (e: Exception) {
            // Any failure, including an unset userManager, still posts a result (status -1), so
            // observers always get one answer per call.
            unregisterResult.postValue(ApiResult(status = -1))
        }
    }
}
