/*
 * Exposes the signed-in DailyUser, or null when there is none.
 */
package com.zhihu.daily.android.epic.account

import com.zhihu.daily.android.epic.entity.DailyUser

interface CurrentUserProvider {
    val currentUser: DailyUser?
}
