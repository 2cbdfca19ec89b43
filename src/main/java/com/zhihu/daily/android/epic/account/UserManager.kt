package com.zhihu.daily.android.epic.account

import android.content.Context
import androidx.lifecycle.LiveData
import com.zhihu.daily.android.epic.entity.DailyUser

interface UserManager {
    /**
     * User status, updated when the status changes
     */
    val userLiveData: LiveData<DailyUser?>

    /**
     * Only for migrating the old user
     */
    fun migrateLegacyUser(context: Context)

    /**
     * Fetch user and update user status
     */
    suspend fun refreshUser()

    /**
     * @return true if the current user is valid
     */
    fun isLoggedIn(): Boolean

    /**
     * False when no user is loaded, not only when the loaded user is a full account.
     */
    fun isGuest(): Boolean
    /**
     * Logout the current user
     */
    suspend fun logoutUser()

    suspend fun anonymousLogin()
}
