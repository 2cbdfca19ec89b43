/*
 * Declares Retrofit suspend endpoints for the account: anonymous and regular login, logout,
 * fetching the account, and changing the name or avatar. Every call except logout returns the
 * resulting DailyUser.
 */
package com.zhihu.daily.android.epic.api

import com.zhihu.daily.android.epic.entity.DailyUser
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {
    @POST("https://api.example/api/7/anonymous-login")
    suspend fun anonymousLogin(@Body body: AnonymousLoginRequest): DailyUser

    @POST("https://api.example/api/7/login")
    suspend fun login(@Body params: LoginParams): DailyUser

    @POST("https://api.example/api/4/logout")
    suspend fun logout(@Query("anonymous") isAnonymous: Boolean)

    @GET("https://api.example/api/7/account")
    suspend fun getAccount(): DailyUser

    @POST("https://api.example/api/4/name")
    suspend fun modifyName(@Body request: ModifyNameRequest): DailyUser

    /**
     * The body is sent unchanged, so the caller must build the RequestBody with its own content
     * type.
     */
    @POST("https://api.example/api/4/avatar")
    suspend fun updateAvatar(@Body file: RequestBody): DailyUser
}
