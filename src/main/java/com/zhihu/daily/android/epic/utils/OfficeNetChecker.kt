/*
 * Asks a remote endpoint, on the IO dispatcher, whether the current Wi-Fi network counts as the
 * office network. The SSID is read from the Wi-Fi service, URL-encoded into a query parameter and
 * sent with a blocking GET on a freshly built HTTP client. A successful (2xx) status means true.
 * Without a connected Wi-Fi network the result is false and no request is made.
 */
package com.zhihu.daily.android.epic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import com.zhihu.android.module.ApplicationHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object OfficeNetChecker {
    suspend fun isOfficeNet(): Boolean = withContext(Dispatchers.IO) {
        val ssid = readWifiSsid() ?: return@withContext false

        val url =
            "https://env.internal.example/api/env/check?wifi_ssid=${Uri.encode(ssid)}"
        val request = Request.Builder().url(url).get().build()
        // An IOException from execute is not caught here and reaches the coroutine's caller.
        val response = OkHttpClient.Builder().build().newCall(request).execute()
        return@withContext response.use { it.isSuccessful }
    }

    @SuppressLint("WifiManagerLeak")
    private fun readWifiSsid(): String? {
        val wifiManager =
            ApplicationHolder.get().getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (wifiManager.isWifiEnabled) {
            try {
                val wifiInfo = wifiManager.connectionInfo
                val didWeGetInfo = wifiInfo != null
                if (!didWeGetInfo) return null

                val detailedState =
                    WifiInfo.getDetailedStateOf(wifiInfo.supplicantState)
                // Only a CONNECTED or OBTAINING_IPADDR supplicant state yields an SSID. Any
                // exception while reading also yields null.
                val connected =
                    detailedState == NetworkInfo.DetailedState.CONNECTED || detailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR
                return when {
                    connected -> wifiInfo.ssid
                    else -> null
                }
            } catch (ignored: Exception) {
            }
        }

        return null
    }
}
