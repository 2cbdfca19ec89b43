/*
 * Builds a bare ACTION_SEND intent typed with the sharable's dataType. It falls back to text/plain
 * when the sharable is null or its type is null or empty.
 */
@file:JvmName("ShareIntentKt")

package com.zhihu.android.library.sharecore.util

import android.content.Intent
import com.zhihu.android.library.sharecore.AbsSharable

fun createShareIntent(sharable: AbsSharable?): Intent {
    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.type = if (sharable != null && sharable.dataType?.isNotEmpty() == true) {
        sharable.dataType
    } else {
        "text/plain"
    }
    return sendIntent
}
