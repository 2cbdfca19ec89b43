/*
 * Builds the user-agent string as "[ZhihuHybrid ]<package>/Futureve/<version> <device info>". Two
 * variants, with and without the prefix, are kept in separate caches. Each variant is computed
 * once, stripped to printable ASCII and then reused until process death.
 */
package com.zhihu.daily.android.epic.web

import android.content.Context
import android.text.TextUtils
import com.zhihu.android.base.util.AppConfig
import com.zhihu.android.base.util.DeviceUtils

object UserAgentProvider {
    private var cachedUserAgent: String? = null
    private var cachedZhihuUserAgent: String? = null

    fun getUserAgent(context: Context, zhihu: Boolean): String? {
        if (zhihu) {
            if (!TextUtils.isEmpty(cachedZhihuUserAgent)) {
                return cachedZhihuUserAgent
            }
        } else {
            if (!TextUtils.isEmpty(cachedUserAgent)) {
                return cachedUserAgent
            }
        }

        // format: [ZhihuHybrid ]<package name>/Futureve/<version name> <extra info>
        val userAgentBuilder = StringBuilder()

        /* zhihu user agent */
        if (zhihu) {
            userAgentBuilder.append("ZhihuHybrid ")
        }

        try {

            /* app package */
            userAgentBuilder.append("${context.packageName}/")

            /* app name */
            userAgentBuilder.append("Futureve/")

            /* version name */
            userAgentBuilder.append(AppConfig.getVersionName(context))
        } catch (e: Exception) {
            // Text appended before the exception stays in the builder; this fallback is appended
            // after it.
            userAgentBuilder.append("Futureve/unknown")
        }


        /* extra info */
        val extraInfo = getExtraInfo(context)
        if (!TextUtils.isEmpty(extraInfo)) {
            userAgentBuilder.append(" ").append(extraInfo)
        }

        if (zhihu) {
            cachedZhihuUserAgent = stripNonPrintable(userAgentBuilder.toString())
            return cachedZhihuUserAgent
        } else {
            cachedUserAgent = stripNonPrintable(userAgentBuilder.toString())
            return cachedUserAgent
        }

    }

    private fun stripNonPrintable(s: String): String {
        // Keeps only characters 0x20–0x7E; for example, a non-ASCII character in the device info
        // is removed entirely.
        return s.replace("[^\\x20-\\x7e]".toRegex(), "")
    }

    private fun getExtraInfo(context: Context): String? {
        return DeviceUtils.getInfo(context)
    }
}
