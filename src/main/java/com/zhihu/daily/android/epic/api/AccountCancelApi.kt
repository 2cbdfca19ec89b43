/*
 * A single Retrofit endpoint that cancels the current account and returns the server's ApiResult.
 */
package com.zhihu.daily.android.epic.api

import com.zhihu.daily.android.epic.entity.ApiResult
import retrofit2.http.POST

interface AccountCancelApi {
    @POST("https://api.example/api/7/cancel")
    suspend fun cancelAccount(): ApiResult
}
