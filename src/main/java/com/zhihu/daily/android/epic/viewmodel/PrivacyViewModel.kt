/*
 * Logs the current user out from a privacy screen. logout runs userManager.logoutUser on the IO
 * dispatcher and catches any exception, logging it only when Logger is enabled.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.account.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PrivacyViewModel(application: Application): BaseViewModel(application) {
    /**
     * Must be set before logout runs; if it is unset, the resulting exception is caught and only
     * logged.
     */
    lateinit var userManager: UserManager

    fun logout(): Job = launch(Dispatchers.IO) {
        try {
            userManager.logoutUser()
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "error on logout, $e")
            }
        }
    }

    companion object {
        private const val TAG = "PrivacyViewModel"
    }
}
