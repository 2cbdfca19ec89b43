@file:JvmName("ApiResultKt")

package com.zhihu.daily.android.epic.entity

import com.zhihu.android.api.util.JsonMapper
import com.zhihu.android.app.util.NetworkUtils

import k.r

import okhttp3.ResponseBody

/**
 * Any failure, parsing included, gives null, as does a null e().
 */
fun <T> createApiResultFromResponse(response: r<T>): ApiResult? =
    try {
        response.e()?.let { responseBody ->
            val responseBodyCopy = NetworkUtils.copy(responseBody.cloneResponseBody())
            JsonMapper.parse(responseBodyCopy.e(), ApiResult::class.java)
        }
    } catch (e: Exception) {
        null
    }

/**
 * Builds a new body with this one's content type and length over the buffer taken from source().
 */
private fun ResponseBody.cloneResponseBody(): ResponseBody {
    val bufferClone = source().c().y()
    return ResponseBody.create(contentType(), contentLength(), bufferClone)
}
