/*
 * Declares Retrofit endpoints for phone verification by SMS: sending and checking a code, listing
 * supported regions and unbinding the phone number. All three POST calls return a raw Response, so
 * callers can read the CommonResult together with the HTTP status. The region list is parsed
 * directly and throws on an HTTP error.
 */
package com.zhihu.daily.android.epic.api

import com.zhihu.daily.android.epic.entity.CommonResult
import com.zhihu.daily.android.epic.entity.SendCodeRequest
import com.zhihu.daily.android.epic.entity.SupportRegions
import com.zhihu.daily.android.epic.entity.VerifyCodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SmsApi {

    @POST("https://api.example/api/4/sms/send")
    suspend fun sendCode(@Body request: SendCodeRequest): Response<CommonResult>

    @POST("https://api.example/api/4/sms/verify")
    suspend fun verifyCode(@Body request: VerifyCodeRequest): Response<CommonResult>

    @GET("https://api.example/api/4/sms/supported_countries")
    suspend fun getSupportedRegions(): SupportRegions

    @POST("https://api.example/api/4/sms/unbind_phone_no")
    suspend fun unbindPhone(): Response<CommonResult>
}
