/*
 * Adapts OkHttp's CookieJar to a PersistentCookieStore created lazily on first use, so its file
 * loading runs then, and forwards both calls unchanged.
 */
package com.zhihu.android.api.net.cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class ZhihuCookieJar(context: Context) : CookieJar {
    val cookieStore: CookieStore by lazy { PersistentCookieStore(context) }

    override fun saveFromResponse(url: HttpUrl, cookies: MutableList<Cookie>) {
        cookieStore.saveFromResponse(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        return cookieStore.loadForRequest(url)
    }

}
