/*
 * Declares Retrofit endpoints for the story feed and single stories: the latest and earlier feeds,
 * a story's body and extra info, favouriting and voting. Feed paging is keyed by a date string
 * rather than a numeric id.
 */
package com.zhihu.daily.android.epic.api

import com.zhihu.daily.android.epic.entity.DailyFeed
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface StoryApi {
    @GET("https://api.example/api/4/stories/latest")
    suspend fun getLatestStories(): DailyFeed

    /**
     * Retrofit throws when a path value is null, so a date must be supplied even though the type
     * allows null.
     */
    @GET("https://api.example/api/4/stories/before/{date}")
    suspend fun getStoriesBefore(@Path("date") date: String?): DailyFeed

    @GET("https://api.example/api/4/story/{id}")
    suspend fun getStory(@Path("id") storyId: Long): FeedStory

    @GET("https://api.example/api/4/story-extra/{id}")
    suspend fun getStoryExtra(@Path("id") storyId: Long): FeedStoryInfo

    /**
     * Adding and removing a favourite use the same path and differ only in POST versus DELETE;
     * neither reads a response body.
     */
    @POST("https://api.example/api/4/favorite/{id}")
    suspend fun addFavorite(@Path("id") id: Long)

    @DELETE("https://api.example/api/4/favorite/{id}")
    suspend fun removeFavorite(@Path("id") id: Long)

    /**
     * Vote and unvote post to the same form-encoded endpoint; only the data field differs,
     * defaulting to "1" for vote and "0" for unvote.
     */
    @FormUrlEncoded
    @POST("https://api.example/api/4/vote/story/{id}")
    suspend fun voteStory(
        @Path("id") id: Long,
        @Field("data") data: String = "1"
    )

    @FormUrlEncoded
    @POST("https://api.example/api/4/vote/story/{id}")
    suspend fun unvoteStory(
        @Path("id") id: Long,
        @Field("data") data: String = "0"
    )
}
