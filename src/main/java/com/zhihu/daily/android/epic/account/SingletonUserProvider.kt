/*
 * Process-wide CurrentUserProvider that returns the user last mirrored into the UserManagerImpl
 * companion.
 */
package com.zhihu.daily.android.epic.account

import com.zhihu.daily.android.epic.entity.DailyUser

object SingletonUserProvider : CurrentUserProvider {

    override val currentUser: DailyUser?
        get() = UserManagerImpl.currentUser
}
