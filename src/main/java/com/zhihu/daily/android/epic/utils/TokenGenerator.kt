package com.zhihu.daily.android.epic.utils

import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.storage.InstallationId

/**
 * The token an anonymous login sends: the installation's own id, so the server gives this install
 * the same guest account again.
 */
object TokenGenerator {
    fun generateToken(): String = InstallationId.getInstallationId(App.instance)
}
