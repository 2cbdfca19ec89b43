/*
 * Bridges the user LiveData from UserRepository to the rest of the app. Construction attaches a
 * permanent observer that copies each emitted user into the static currentUser and into the
 * LogState id and type. isLoggedIn and isGuest read the current LiveData value. The suspend
 * actions only delegate to the repository, so their effects reach callers through that same
 * LiveData. migrateLegacyUser is a one-shot copy from LegacyUserManager into the repository.
 */
package com.zhihu.daily.android.epic.account

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zhihu.android.picture.util.Logger
import com.zhihu.android.za.model.LogState
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.repo.UserRepository
import com.zhihu.za.proto.User

class UserManagerImpl(
    private val userRepo: UserRepository,
    private val legacyUserManager: LegacyUserManager
) : UserManager {

    companion object {
        /**
         * Written only by the observer in init, so it is null before the first emission or after
         * the repository emits null; SingletonUserProvider reads it.
         */
        var currentUser: DailyUser? = null
            private set
    }

    override val userLiveData: LiveData<DailyUser?>

    init {
        userLiveData = userRepo.user
        // observeForever has no lifecycle owner, so the callback stays active for as long as this
        // LiveData holds it, and LiveData requires it to be attached on the main thread.
        userLiveData.observeForever(object : Observer<DailyUser?> {
            override fun onChanged(user: DailyUser?) {
                currentUser = user
                LogState.userId = user?.id

                // For a null user the id is cleared but userType keeps its previous value.
                user?.let {
                    if (it.isGuest) {
                        LogState.userType = User.Type.Guest
                    } else {
                        LogState.userType = User.Type.People
                    }
                }
                if (Logger.isEnabled()) {
                    Logger.log("UserManager", "observe forever: $user")
                }
            }
        })
    }

    /**
     * A LiveData with no value yet counts as not logged in; isGuest treats it the same way.
     */
    override fun isLoggedIn(): Boolean =
        userLiveData.value?.isValid ?: false

    override fun isGuest(): Boolean =
        userLiveData.value?.isGuest ?: false

    override suspend fun refreshUser() {
        userRepo.fetchUser()
    }

    override suspend fun logoutUser() {
        userRepo.logout()
    }

    override suspend fun anonymousLogin() {
        userRepo.anonymousLogin()
    }

    override fun migrateLegacyUser(context: Context) {
        if (!legacyUserManager.isLegacyUserPresent(context)) {
            if (Logger.isEnabled()) {
                Logger.logInfo("UserManager", "no legacy user manager, skip migrating")
            }
            return
        }
        val legacyUser = legacyUserManager.getLegacyUser(context)
        if (Logger.isEnabled()) {
            Logger.log("UserManager", "has legacy user manager, $legacyUser")
        }
        // Only the token, name and avatar are carried over; every other DailyUser field keeps its
        // default.
        val newUser = DailyUser()
        newUser.accessToken = legacyUser.accessToken
        newUser.name = legacyUser.name
        newUser.avatarUrl = legacyUser.avatarUrl
        userRepo.saveUser(newUser)
        // Clearing runs after saveUser, so an exception while saving leaves the legacy user in
        // place.
        legacyUserManager.clearLegacyUser(context)
    }

}
