/*
 * Revokes the current sign-in by logging the user out on the IO dispatcher. When logout succeeds,
 * it posts the wrapped string "revert" through revertResultLiveData for the screen to act on.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RevertAuthViewModel(application: Application): BaseViewModel(application) {
    lateinit var userManager: UserManager

    private val revertResult: MutableLiveData<OnceValue<String>> = MutableLiveData()

    val revertResultLiveData: LiveData<OnceValue<String>>
        get () = revertResult

    /**
     * Runs only on failure and only logs. In that case nothing is posted, so observers receive no
     * result when logoutUser throws.
     */
    fun revertAuth(): Job = launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        if (Logger.isEnabled()) {
            Logger.d(TAG, "error on logging out $throwable")
        }
    }) {
        userManager.logoutUser()
        revertResult.postValue(wrap("revert"))
    }

    companion object {
        private const val TAG = "RevertAuthViewModel"
    }
}
