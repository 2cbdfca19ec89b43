/*
 * Backs a settings screen. It copies the large font, save mode and push flags from AppSettings
 * into LiveData wrapped with wrap, checks the office network status, and logs the user out.
 * userManager and preferencesRepo are lateinit, so they must be assigned before any method that
 * reads them runs. initPreferences fills the switch LiveData; the setters only write to the
 * repository. Logout runs on Dispatchers.IO and posts a toast through toastMessage.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.repo.AppSettings
import com.zhihu.daily.android.epic.utils.OfficeNetChecker
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel2 constructor(application: Application) : BaseViewModel(application) {

    companion object {}

    lateinit var userManager: UserManager
    lateinit var preferencesRepo: AppSettings

    private val toastMessage = MutableLiveData<OnceValue<String>>()
    private val largeFontSwitch = MutableLiveData<OnceValue<Boolean>>()
    private val saveModeSwitch = MutableLiveData<OnceValue<Boolean>>()
    private val pushSwitch = MutableLiveData<OnceValue<Boolean>>()

    private val officeNetStatus = MutableLiveData<OnceValue<Boolean>>()

    fun needsLogin(): Boolean {
        // True when there is no logged-in user, or when the logged-in user is a guest.
        return userManager.isLoggedIn().not() || userManager.isGuest()
    }

    fun getUser(): LiveData<DailyUser?> {
        return userManager.userLiveData
    }

    fun getToastMessage(): LiveData<OnceValue<String>> {
        return toastMessage
    }

    fun getLargeFontSwitch(): LiveData<OnceValue<Boolean>> {
        return largeFontSwitch
    }

    fun getSaveModeSwitch(): LiveData<OnceValue<Boolean>> {
        return saveModeSwitch
    }

    fun getPushSwitch(): LiveData<OnceValue<Boolean>> {
        return pushSwitch
    }

    fun getOfficeNetStatus(): LiveData<OnceValue<Boolean>> {
        return officeNetStatus
    }

    fun initPreferences() {
        // Uses .value rather than postValue, so initPreferences must be called on the main thread.
        largeFontSwitch.value = wrap(preferencesRepo.isLargeFont())
        saveModeSwitch.value = wrap(preferencesRepo.isSaveMode())
        pushSwitch.value = wrap(preferencesRepo.isPushEnabled())
        // Starts the office network check in a coroutine, so the three switch values are set
        // before officeNetStatus gets its value.
        launch {
            fetchOfficeNetStatus()
        }
    }

    fun setLargeFontSwitch(switch: Boolean) {
        // Writes only to the repository. largeFontSwitch keeps the value set in initPreferences.
        // The same holds for the other two setters.
        preferencesRepo.setLargeFont(switch)
    }

    fun setSaveModeSwitch(switch: Boolean) {
        preferencesRepo.setSaveMode(switch)
    }

    fun setPushSwitch(switch: Boolean) {
        preferencesRepo.setPushEnabled(switch)
    }

    /**
     * Returns the Deferred from async. logoutUser must finish before anonymousLogin starts,
     * because they run one after the other in the same block.
     */
    fun logout() = async(Dispatchers.IO + LogoutExceptionHandler()) {
        userManager.logoutUser()
        userManager.anonymousLogin()
        // Reached only when logoutUser and anonymousLogin both return without throwing, so
        // "finish" means both steps completed.
        toastMessage.postValue(wrap("finish"))
    }

    /**
     * Switches to Main because LiveData.value may only be set on the main thread. The check itself
     * runs on IO.
     */
    suspend fun fetchOfficeNetStatus() = withContext(Dispatchers.Main) {
        officeNetStatus.value = wrap(OfficeNetChecker.isOfficeNet())
    }

    /**
     * Supplied in the logout coroutine's context. When Logger.isDebug() is false, handleException
     * logs nothing about the exception.
     */
    class LogoutExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (Logger.isDebug()) {
                Logger.d("SettingsViewModel", "error on logging out $exception")
            }
        }

    }
}
