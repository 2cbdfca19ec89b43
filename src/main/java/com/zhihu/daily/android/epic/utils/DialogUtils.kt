/*
 * Shows two alert dialogs. The first is a report confirmation that runs a callback only after the
 * positive button. The second is a privacy notice with a single acknowledge button.
 */
package com.zhihu.daily.android.epic.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.zhihu.daily.android.R

object DialogUtils {

/**
 * The dialog is already on screen when it is returned. The cancel button has no listener and only
 * dismisses it, so onConfirm never runs on that path.
 */
fun showReportDialog(context: Context, onConfirm: () -> Unit): Dialog {
    return AlertDialog.Builder(context)
        .setTitle(R.string.comment_report)
        .setMessage(R.string.comment_report_prompt)
        .setPositiveButton(R.string.comment_report_prompt_ok) { dialog, _ ->
            dialog.dismiss()
            onConfirm.invoke()
        }
        .setNegativeButton(R.string.comment_report_prompt_cancel, null)
        .show()
}

fun showPrivacyTips(activity: Activity?) {
    if (activity == null) return
    val builder = AlertDialog.Builder(activity)
    builder.setMessage(R.string.login_privacy_check_tips)
    builder.setPositiveButton(
        R.string.login_privacy_know
    ) { dialog, _ ->
        dialog.cancel()
    }
    builder.show()
}
}
