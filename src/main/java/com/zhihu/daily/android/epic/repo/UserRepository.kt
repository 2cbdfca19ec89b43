/*
 * Keeps the signed-in account in a local database, exposes it as observable data and syncs changes
 * with the account service. Fetching, avatar upload and renaming each fill the returned user's
 * empty token, name and avatar from the stored user, then write it back through the DAO. Logout
 * starts the server call in the background and clears the stored user and favorites locally
 * without waiting for it.
 */
package com.zhihu.daily.android.epic.repo

import androidx.lifecycle.LiveData

import com.zhihu.daily.android.epic.api.AccountApi
import com.zhihu.daily.android.epic.api.AnonymousLoginRequest
import com.zhihu.daily.android.epic.api.LoginParams
import com.zhihu.daily.android.epic.api.ModifyNameRequest
import com.zhihu.daily.android.epic.db.DailyUserDao
import com.zhihu.daily.android.epic.db.FavoritesDao
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.utils.TokenGenerator

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.RequestBody

class UserRepository(
    private val service: AccountApi,
    private val userDao: DailyUserDao,
    private val favoritesDao: FavoritesDao
) {

    /**
     * mergeUser, logout and uploadName read its current value directly and treat null as no stored
     * user.
     */
    val user: LiveData<DailyUser?> = userDao.getUser()

    suspend fun fetchUser() {
        val account = service.getAccount()
        mergeUser(account)

        saveUser(account)
    }

    fun saveUser(user: DailyUser) {
        userDao.updateUser(user)
    }

    suspend fun logout() {
        // Runs in GlobalScope, so the local deletes below do not wait for the server, and a failed
        // server logout is only printed.
        GlobalScope.launch {
            try {
                service.logout(user.value?.isGuest ?: false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        userDao.deleteUser()
        favoritesDao.deleteAll()
    }

    /**
     * Returns the account without storing it, so the caller must pass it to saveUser.
     */
    suspend fun requestUser(loginParams: LoginParams): DailyUser =
        service.login(loginParams)

    suspend fun uploadAvatar(body: RequestBody) {
        val user = service.updateAvatar(body)
        mergeUser(user)
        saveUser(user)
    }

    suspend fun anonymousLogin() {
        // The anonymous user is stored exactly as returned, with no merge.
        val request = AnonymousLoginRequest(TokenGenerator.generateToken())
        val user = service.anonymousLogin(request)
        saveUser(user)
    }

    suspend fun uploadName(name: String) {
        try {
            val request = ModifyNameRequest(name)
            val user = service.modifyName(request)
            mergeUser(user)
            // The requested name overrides whatever name the response carried.
            user.name = name
            saveUser(user)
        } catch (e: Exception) {
            // Re-save the stored user so observers get the unchanged state back
            user.value?.let { saveUser(it) }
            throw e
        }
    }

    /** Fills empty token, name and avatar of [user] from the currently stored user. */
    private fun mergeUser(user: DailyUser) {
        // Returns without change when nothing is stored; otherwise a response with an empty token
        // keeps the stored token.
        val internalUser = this.user.value ?: return
        if (user.accessToken.isNullOrEmpty()) {
            internalUser.accessToken?.let { user.accessToken = it }
        }
        if (user.name.isNullOrEmpty()) {
            internalUser.name?.let { user.name = it }
        }
        if (user.avatarUrl.isNullOrEmpty()) {
            internalUser.avatarUrl?.let { user.avatarUrl = it }
        }
    }

}
