/*
 * Tells the settings screen whether sign-in is needed: true when no user is logged in or the user
 * is a guest.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import com.zhihu.daily.android.epic.account.UserManager

class SettingsViewModel(application: Application): BaseViewModel(application) {
    lateinit var userManager: UserManager

    fun needsLogin(): Boolean {
        return !userManager.isLoggedIn() || userManager.isGuest()
    }
}
