/*
 * Sharing helpers: one rewrites a link's tracking parameters, the other launches an image share
 * through an intent the caller supplies.
 */
package com.zhihu.android.library.sharecore.util2

import android.content.Context
import android.content.Intent
import android.net.Uri

object ShareHelper {

    @JvmStatic
    fun appendUtmParams(homepageUrl: String?): String? {
        return homepageUrl?.let { Uri.parse(it) }?.let { uri ->
            val builder = uri.buildUpon().clearQuery()
            uri.queryParameterNames?.forEach {
                if (it != "utm_medium" && it != "utm_content") {
                    builder.appendQueryParameter(it, uri.getQueryParameter(it))
                }
            }
            builder.appendQueryParameter("utm_medium", "social")
            builder.appendQueryParameter("utm_content", "longpic")
            builder.build()
        }?.toString()
    }

    @JvmStatic
    fun startImageShare(context: Context, imageUri: Uri, shareContent: String?, shareIntent: Intent): Unit? {
        return try {
            shareIntent.type = "image/*"
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            shareContent?.let { shareIntent.putExtra(Intent.EXTRA_TEXT, it) }
            // NEW_TASK is required when the context is not an Activity, as with the application
            // context passed by DefaultImageDecorSharableImpl.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(shareIntent)
        } catch (e: Exception) {
            null
        }
    }
}
