/*
 * Declares Retrofit suspend endpoints for comments on a story: short and long comment lists,
 * replies, likes, posting, deleting, liking and reporting. Lists page backwards: a first call
 * fetches the newest page, and each "before" call takes a comment id as its cursor. Calls that
 * return a Response let the caller read a failing HTTP status; calls that return a parsed body
 * throw on a non-2xx status instead.
 */
package com.zhihu.daily.android.epic.api

import com.zhihu.daily.android.epic.entity.ApiResult
import com.zhihu.daily.android.epic.entity.CommentLike
import com.zhihu.daily.android.epic.entity.CommentLikes
import com.zhihu.daily.android.epic.entity.CommentReplies
import com.zhihu.daily.android.epic.entity.Comments
import com.zhihu.daily.android.epic.entity.ReportRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CommentApi {
    /**
     * Nothing is returned, so success means only that the call did not throw.
     */
    @POST("https://api.example/api/7/report/comment/{id}")
    suspend fun reportComment(
        @Body params: ReportRequest,
        @Path("id") id: Long
    )

    @GET("https://api.example/api/4/story/{story_id}/short-comments")
    suspend fun getShortComments(@Path("story_id") storyId: Long): Comments

    /**
     * Path values are bound by name, so the comment id can come first here even though it is
     * second in the URL.
     */
    @GET("https://api.example/api/4/story/{story_id}/short-comments/before/{comment_id}")
    suspend fun getShortCommentsBefore(
        @Path("comment_id") commentId: Long,
        @Path("story_id") storyId: Long
    ): Comments

    @GET("https://api.example/api/4/story/{story_id}/long-comments")
    suspend fun getLongComments(
        @Path("story_id") storyId: Long
    ): Comments

    @GET("https://api.example/api/4/story/{story_id}/long-comments/before/{comment_id}")
    suspend fun getLongCommentsBefore(
        @Path("comment_id") commentId: Long,
        @Path("story_id") storyId: Long
    ): Comments

    /**
     * The result is wrapped in Response, so a non-2xx status reaches the caller instead of being
     * thrown.
     */
    @GET("https://api.example/api/4/comment/{id}/votes")
    suspend fun getCommentLikes(
        @Path("id") commentId: Long
    ): Response<CommentLikes>

    @GET("https://api.example/api/4/comment/{id}/replies")
    suspend fun getCommentReplies(
        @Path("id") commentId: Long
    ): Response<CommentReplies>

    @GET("https://api.example/api/4/comment/{id}/replies/before/{lastCommentId}")
    suspend fun getCommentRepliesBefore(
        @Path("id") commentId: Long,
        @Path("lastCommentId") lastCommentId: Long
    ): CommentReplies

    /**
     * The caller supplies the map's keys and values and sends them as the body; the Response lets
     * the caller read the status when posting fails.
     */
    @POST("https://api.example/api/4/news/{story_id}/comment")
    suspend fun postComment(
        @Path("story_id") storyId: Long,
        @Body entries: Map<String, String>
    ): Response<ApiResult>

    @DELETE("https://api.example/api/4/comment/{id}")
    suspend fun deleteComment(
        @Path("id") commentId: Long
    ): ApiResult

    /**
     * Like and unlike use the same path and differ only in POST versus DELETE; both return the
     * resulting CommentLike.
     */
    @POST("https://api.example/api/4/vote/comment/{id}")
    suspend fun likeComment(@Path("id") id: Long): CommentLike

    @DELETE("https://api.example/api/4/vote/comment/{id}")
    suspend fun unlikeComment(@Path("id") id: Long): CommentLike
}
