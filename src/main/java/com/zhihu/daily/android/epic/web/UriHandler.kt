package com.zhihu.daily.android.epic.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.navigation.isZhihuAppInstalled
import com.zhihu.daily.android.epic.navigation.openBrowser
import com.zhihu.daily.android.epic.navigation.openSectionView

class UriHandler {

    /**
     * Returns the result of openBrowser or openSectionView where one is called. Unrecognized or
     * incomplete URIs are logged and return Unit. Null comes back only when an exception was
     * caught.
     */
    fun handleUri(context: Context, url: String): Unit? {
        try {
            if (Logger.isEnabled()) {
                Logger.log(TAG, "handling uri: " + url)
            }
            val uri = Uri.parse(url)
            val scheme = uri.scheme

            when (scheme) {
                "http", "https" -> {
                    return context.openBrowser(url)
                }

                "zhdaily" -> {
                    if (uri.host == "openurl") {
                        val zhihuUriString = uri.getQueryParameter("url")
                        if (!zhihuUriString.isNullOrEmpty()) {
                            val zhihuUri = Uri.parse(zhihuUriString)
                            openUrlWithZhihuOrBrowser(context, zhihuUri)
                        } else {
                            if (Logger.isEnabled()) {
                                Logger.log(TAG, "unknown open url: $url")
                            }
                        }
                        return Unit
                    } else if (uri.host == "section") {
                        val channelIdString = uri.getQueryParameter("id")
                        if (!channelIdString.isNullOrEmpty()) {
                            // A non-numeric id such as "abc" makes toLong throw; the catch below
                            // then turns that into a null result.
                            return context.openSectionView(channelIdString.toLong())
                        }
                        if (Logger.isEnabled()) {
                            Logger.log(TAG, "empty section id")
                        }
                        return Unit
                    } else {
                        if (Logger.isEnabled()) {
                            Logger.log(TAG, "unknown uri: $url")
                        }
                        return Unit
                    }
                }
            }

            if (Logger.isEnabled()) {
                Logger.log(TAG, "unknown scheme: $url")
            }
            // Every other scheme ends here, including a null scheme from a string that has no
            // "scheme:" part.
            return Unit
        } catch (e: Exception) {
        }
        // Reached only after an exception was swallowed.
        return null
    }

    private fun openUrlWithZhihuOrBrowser(context: Context, uri: Uri) {
        val isZhihuUri = uri.host?.contains("zhihu.com", ignoreCase = true) ?: false

        val isInstalledZhihu = context.isZhihuAppInstalled()
        val builder = uri.buildUpon()
        // The parameter choice depends only on whether the app is installed, and a parameter is
        // appended to every URI, not just Zhihu ones.
        if (isInstalledZhihu) {
            builder.appendQueryParameter("utm_medium", "app")
        } else {
            builder.appendQueryParameter("utm_source", "zhihu_daily_link")
        }
        val newUri = builder.build()

        // A Zhihu URI with the app installed goes to a generic VIEW intent. A Zhihu URI without
        // the app uses openBrowser. Any other URI goes to a VIEW intent whether or not the app is
        // installed.
        if (isZhihuUri) {
            if (isInstalledZhihu) {
                if (Logger.isEnabled()) {
                    Logger.log(TAG, "use zhihu app to open url " + newUri)
                }
                startViewIntent(context, newUri)
            } else {
                if (Logger.isEnabled()) {
                    Logger.log(TAG, "zhihu app not installed: " + newUri)
                }
                context.openBrowser(newUri.toString())
            }
        } else {
            if (Logger.isEnabled()) {
                Logger.log(TAG, "open url in outer browser " + newUri)
            }
            startViewIntent(context, newUri)
        }
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. Failures such as no
     * matching activity return null, which the caller ignores.
     */
    private fun startViewIntent(context: Context, uri: Uri): Unit? {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return Unit
        } catch (ignore: Exception) {
        }
        return null
    }

    companion object {

        private const val TAG = "UriHandler";
    }

}
