/*
 * Implements the push library's receiver callbacks by logging the brand on registration success or
 * failure through PushLogger, while incoming messages and notifications are ignored.
 */
package com.zhihu.daily.android.epic.push

import android.annotation.SuppressLint
import android.content.Context
import com.zhihu.android.push.PushLogger
import com.zhihu.android.push.PushReceiver

@SuppressLint("RestrictedApi")
class PushReceiverImpl : PushReceiver {

    override fun onRegisterSuccess(brand: String?) {
        PushLogger.log("onRegisterSuccess $brand")
    }

    /**
     * Message payloads are dropped here; nothing is passed on.
     */
    override fun onMessage(brand: String?, context: Context?, message: String?) {
    }

    override fun onNotification(brand: String?, context: Context?, message: String?) {
    }

    override fun onRegisterFail(brand: String?, reason: String?) {
        PushLogger.log("onRegisterFail $brand")
    }
}
