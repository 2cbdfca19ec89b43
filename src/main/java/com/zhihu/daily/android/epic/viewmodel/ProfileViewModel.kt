/*
 * Backs a profile screen: exposes the user and notification count as LiveData, and runs avatar
 * upload, name change and refresh on the IO dispatcher in the view model's own scope. userManager
 * and notificationRepository must be set before any property or method is used. Failures become
 * log lines and toasts, and uploadStatus reports upload progress.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.entity.NotificationCount
import com.zhihu.daily.android.epic.repo.NotificationRepository
import com.zhihu.daily.android.epic.utils.ImageFileSaver
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

class ProfileViewModel(application: Application): LoginViewModel(application) {
    lateinit var userManager: UserManager

    lateinit var notificationRepository: NotificationRepository

    /**
     * Delegates on each access instead of caching, so it always returns whatever
     * userManager.userLiveData is at that moment.
     */
    val user: LiveData<DailyUser?>
        get() = userManager.userLiveData

    val notificationCount: LiveData<NotificationCount?>
        get() = notificationRepository.getCount()

    /**
     * Holds true while an upload runs and false once it ends, whether it succeeded or failed.
     * postValue is used because it is written from the IO thread.
     */
    private val uploadStatus: MutableLiveData<OnceValue<Boolean>> = MutableLiveData()

    fun observeUploadStatus(): LiveData<OnceValue<Boolean>> = uploadStatus

    /**
     * The handler catches anything thrown by saving or uploading, shows an error toast and posts
     * false so observers leave the in-progress state.
     */
    fun uploadAvatar(uri: Uri): Job = launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        if (Logger.isEnabled()) {
            Logger.d(TAG, "error on upload avatar: $throwable")
        }
        showToast(R.string.upload_error)
        uploadStatus.postValue(wrap(false))
    }) {
        uploadStatus.postValue(wrap(true))
        val file = ImageFileSaver.saveUriToCacheFile(uri)
        val body: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        userRepo.uploadAvatar(body)
        uploadStatus.postValue(wrap(false))
    }

    fun uploadName(name: String): Job = launch(Dispatchers.IO) {
        try {
            userRepo.uploadName(name)
            showToast(R.string.epic_toast_modify_name_success)
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "error on upload name: $e")
            }
            showToast(R.string.epic_toast_modify_name_error)
        }
    }

    /**
     * The two calls sit in separate try blocks, so a failed count fetch does not stop refreshUser
     * from running.
     */
    fun fetchInformation() = launch(Dispatchers.IO) {
        try {
            notificationRepository.fetchCount()
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "error on fetching notification count: $e")
            }
        }

        try {
            userManager.refreshUser()
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "error on fetching notification count: $e")
            }
        }
    }

    override fun onCleared() {
        // Cancels this scope's running jobs, such as an unfinished upload, before the base class
        // clears.
        cancel()
        super.onCleared()
    }

    companion object {
        private const val TAG = "ProfileViewModel"
    }
}
