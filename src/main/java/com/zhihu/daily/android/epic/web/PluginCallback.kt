/*
 * Host-side receiver for the DailyPlugin actions that need native handling.
 */
package com.zhihu.daily.android.epic.web

interface PluginCallback {

    fun onOpenUrl(url: String)

    fun onWebPageReady()

    fun onStatusBarStyle(isNormal: Boolean)
}
