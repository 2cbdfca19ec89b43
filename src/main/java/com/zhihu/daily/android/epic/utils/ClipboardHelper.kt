/*
 * Copies text to the system clipboard and does nothing when the text is null. A flag in AppInfo
 * chooses how. One path uses the content ClipboardManager with an unlabeled plain-text ClipData.
 * The other uses the older text ClipboardManager, which takes the string directly.
 */
package com.zhihu.daily.android.epic.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zhihu.daily.android.storage.AppInfo

object ClipboardHelper {
    @SuppressLint("NewApi")
    fun copyToClipboard(context: Context, text: String?) {
        text?.let {
            if (AppInfo.isNewClipboardApi) {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                    val clip = ClipData.newPlainText("", text)
                    primaryClip = clip
                }
            } else {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager).apply {
                    this.text = text
                }
            }
        }
    }
}
