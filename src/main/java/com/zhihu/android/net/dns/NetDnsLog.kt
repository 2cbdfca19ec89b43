/*
 * Writes DNS debug, warning and error messages under one log tag, with a check that callers use to
 * gate their logging.
 */
package com.zhihu.android.net.dns

import android.util.Log
import com.zhihu.android.app.util.BuildFlags

object NetDnsLog {
    private const val LOG_TAG = "NET-DNS"

    @JvmStatic
    fun isLoggable(): Boolean {
        // True for listed channel builds or for Robolectric runs.
        return BuildFlags.isChannelListed() || BuildFlags.isRobolectric()
    }

    @JvmStatic
    fun logDebug(msg: String) {
        Log.d(LOG_TAG, msg)
    }

    @JvmStatic
    fun logWarning(msg: String) {
        Log.w(LOG_TAG, msg)
    }

    @JvmStatic
    fun logError(msg: String) {
        Log.e(LOG_TAG, msg)
    }
}
