/*
 * Parses a Retrofit response's error body into an ApiResult. The body is read through a copy, so
 * this read does not drain the buffer the original body reads from. Any exception becomes null.
 */
@file:JvmName("ApiResultKt")

package com.zhihu.daily.android.epic.entity

import com.zhihu.android.api.util.JsonMapper
import com.zhihu.android.app.util.NetworkUtils

import retrofit2.Response

import okhttp3.ResponseBody

/**
 * Any failure, parsing included, gives null, as does a null errorBody().
 */
fun <T> createApiResultFromResponse(response: Response<T>): ApiResult? =
    try {
        response.errorBody()?.let { responseBody ->
            val responseBodyCopy = NetworkUtils.copy(responseBody.cloneResponseBody())
            JsonMapper.parse(responseBodyCopy.string(), ApiResult::class.java)
        }
    } catch (e: Exception) {
        null
    }

private fun ResponseBody.cloneResponseBody(): ResponseBody {
    val bufferClone = source().buffer().clone()
    // The clone keeps the original content type and declared length.
    return ResponseBody.create(contentType(), contentLength(), bufferClone)
}

/**
 * The same, called on the response.
 */
@JvmName("createApiResultFromThisResponse")
fun <T> Response<T>.createApiResultFromResponse(): ApiResult? = createApiResultFromResponse(this)
