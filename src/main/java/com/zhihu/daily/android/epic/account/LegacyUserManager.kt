/*
 * Contract for checking for, reading and clearing a User held per Context, which the user manager
 * consults once during migration.
 */
package com.zhihu.daily.android.epic.account

import android.content.Context
import com.zhihu.daily.android.model.User

interface LegacyUserManager {
    fun isLegacyUserPresent(context: Context): Boolean

    fun getLegacyUser(context: Context): User

    fun clearLegacyUser(context: Context)
}
