/*
 * Builds a text block from the app name and version, the device model and the Android release. It
 * inserts this into the feedback body template and opens a chooser to send it as an email.
 */
package com.zhihu.daily.android.epic.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import com.zhihu.android.base.util.log.ExceptionLogger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.storage.AppInfo

object EmailFeedbackSender {

    fun sendFeedbackEmail(context: Context) {
        var userInfo = ""
        // If looking up the version fails, the exception is logged and userInfo stays empty. The
        // device lines below are still appended, so only the app line is missing.
        try {
            userInfo = "${context.getString(R.string.app_name)} ${AppInfo.getVersionName(context)}(${AppInfo.getVersionCode(context)})\n"
        } catch (e: Exception) {
            ExceptionLogger.log(e)
        }
        userInfo += "${Build.MODEL}\n"
        userInfo += "Android ${Build.VERSION.RELEASE}\n"
        userInfo += "vivo"
        val emailBody = context.getString(R.string.email_feedback_body, userInfo)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "plain/text"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.email_feedback_to)))
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_feedback_subject))
            putExtra(Intent.EXTRA_TEXT, emailBody)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.email_feedback_dialog_title)))
    }

}
