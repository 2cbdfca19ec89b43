/*
 * Adds identifying headers to every outgoing request: API and app version, OS, device model,
 * installation id and a User-Agent. It also adds a bearer token when a valid user is signed in.
 * The User-Agent is built once when the interceptor is created, and the other values are read on
 * each request. Device strings are ASCII-checked or URL-encoded, because OkHttp rejects header
 * values with non-ASCII characters.
 */
package com.zhihu.daily.android.epic.api

import android.os.Build
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.storage.AppInfo
import com.zhihu.daily.android.storage.InstallationId
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.account.CurrentUserProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder
import java.util.Locale

class DailyInterceptor(private val currentUserProvider: CurrentUserProvider) : Interceptor {

    private val userAgent: String = buildUserAgent()

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // header() replaces any existing value with the same name, so these values override any
        // the caller set.
        requestBuilder.header("X-Api-Version", "4")
        requestBuilder.header("X-App-Version", AppInfo.getAppVersion(App.get()))
        requestBuilder.header("X-OS", "Android " + Build.VERSION.RELEASE)
        requestBuilder.header("X-Device", asciiHeaderValue(Build.MODEL))
        requestBuilder.header("X-UUID", InstallationId.getInstallationId(App.get()))
        requestBuilder.header(
            "ZA",
            "OS=Android " + Build.VERSION.RELEASE + "&Platform=" + asciiHeaderValue(Build.MODEL)
        )
        requestBuilder.header("User-Agent", this.userAgent)

        val user = currentUserProvider.currentUser
        // The token is added only for a non-null user whose isValid is true; otherwise the request
        // goes out without Authorization.
        if (user != null && user.isValid) {
            if (Logger.isEnabled()) {
                Logger.log("DailyInterceptor", "add AUTHORIZATION")
            }
            requestBuilder.header("Authorization", "Bearer " + (user.accessToken))
        }

        return chain.proceed(requestBuilder.build())
    }

    private fun buildUserAgent(): String {
        // The result has the shape "DailyApi/4 (Linux; Android <release>; <model>
        // Build/<brand>/<product>/<device>/<id>/<locale>)" plus the client suffix; Build.ID and
        // the locale are appended unencoded.
        val userAgent = StringBuffer("DailyApi/4").append(" (")
                .append("Linux; Android " + Build.VERSION.RELEASE + "; ").append(asciiHeaderValue(Build.MODEL))
        val encodedBrand = encodeHeaderValue(Build.BRAND)
        val encodedProduct = encodeHeaderValue(Build.PRODUCT)
        val encodedDevice = encodeHeaderValue(Build.DEVICE)
        userAgent.append(" Build/$encodedBrand/$encodedProduct/$encodedDevice/${Build.ID}/${Locale.getDefault()}")
                .append(")").append(" Google-HTTP-Java-Client/1.22.0 (gzip)")
        return userAgent.toString()
    }

    private fun asciiHeaderValue(value: String): String {
        // Printable ASCII is kept as is; anything else is URL-encoded.
        return if (value.all { it in ' '..'~' }) value else encodeHeaderValue(value)
    }

    private fun encodeHeaderValue(value: String): String {
        // Uses form encoding: spaces become '+' and other reserved or non-ASCII characters become
        // %XX UTF-8 bytes.
        return URLEncoder.encode(value, "UTF-8")
    }
}
