package com.zhihu.android.api.net.cookie

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * OKHttp CookieJar 对应的 Cookie 存储器
 */
interface CookieStore {

    /**
     * 存储响应中返回的 Cookie
     */
    fun saveFromResponse(url: HttpUrl, cookies: MutableList<Cookie>)

    /**
     * 加载请求的 Cookie
     */
    fun loadForRequest(url: HttpUrl): MutableList<Cookie>
}
