/*
 * Declares Retrofit endpoints for the stories of one section: the first page by section id, then
 * older pages before a timestamp.
 */
package com.zhihu.daily.android.epic.api

import com.zhihu.daily.android.epic.entity.DailySection
import retrofit2.http.GET
import retrofit2.http.Path

interface SectionApi {
    @GET("https://api.example/api/4/section/{id}")
    suspend fun getSection(@Path("id") id: Long): DailySection

    /**
     * Retrofit throws when a path value is null, so callers must pass a non-null timestamp.
     */
    @GET("https://api.example/api/4/section/{id}/before/{timestamp}")
    suspend fun getSectionBefore(
        @Path("id") id: Long,
        @Path("timestamp") timestamp: Long?
    ): DailySection
}
