/*
 * Declares the comment calls, and each one delivers its parsed result to its RequestListener.
 * Reads come in a first-page form and a before form. The first page is keyed by a story or comment
 * id alone, and each older page adds a comment id as the before segment of the path. Short and
 * long lists and replies each have both forms, while the combined list has only the before form.
 * The remaining calls create, delete, vote, unvote and report.
 */
package com.zhihu.daily.android.api.service;

import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.DELETE;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.FieldMap;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.JsonHttpContent;
import com.zhihu.android.bumblebee.annotation.POST;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.annotation.UrlEncodedContent;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.daily.android.model.CommentLike;
import com.zhihu.daily.android.model.CommentLikes;
import com.zhihu.daily.android.model.CommentReplies;
import com.zhihu.daily.android.model.Comments;
import com.zhihu.daily.android.model.DailyObject;

import java.util.Map;

@Endpoint({"release:https://api.example/api/4", "debug:http://test-api.example/api/4"})
public interface CommentService {

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/story/{story_id}/short-comments")
  void getShortComments(@Path("story_id") Integer storyId, RequestListener<Comments> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/story/{story_id}/long-comments")
  void getLongComments(@Path("story_id") Integer storyId, RequestListener<Comments> requestListener);

  // For story 42 and comment 100 the path becomes /story/42/comments/before/100.
  @Cache(CacheType.NETWORK_ONLY)
  @GET("/story/{story_id}/comments/before/{comment_id}")
  void getMoreComments(
      @Path("story_id") Integer storyId, @Path("comment_id") Integer commentId, RequestListener<Comments> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/story/{story_id}/short-comments/before/{comment_id}")
  void getMoreShortComments(
      @Path("story_id") Integer storyId, @Path("comment_id") Integer commentId, RequestListener<Comments> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/story/{story_id}/long-comments/before/{comment_id}")
  void getMoreLongComments(
      @Path("story_id") Integer storyId, @Path("comment_id") Integer commentId, RequestListener<Comments> requestListener);

  // Unlike the reads, which sit under /story, a new comment is posted under /news, with its fields
  // taken from the map.
  @JsonHttpContent
  @POST("/news/{story_id}/comment")
  void createComment(
      @Path("story_id") Integer storyId,
      @FieldMap Map<String, Object> params,
      RequestListener<DailyObject> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/comment/{id}/replies")
  void getCommentReplies(
      @Path("id") Integer id, RequestListener<CommentReplies> requestListener);

  // Replies page the same way, so comment 7 with before-id 30 gives /comment/7/replies/before/30.
  @Cache(CacheType.NETWORK_ONLY)
  @GET("/comment/{id}/replies/before/{lastCommentId}")
  void getMoreCommentReplies(
      @Path("id") Integer id, @Path("lastCommentId") Integer lastCommentId, RequestListener<CommentReplies> requestListener);

  @DELETE("/comment/{id}")
  void delete(@Path("id") Integer id, RequestListener<DailyObject> requestListener);

  // The form body carries no fields, so the comment id in the path is all the call sends.
  // voteCancel undoes it with DELETE on the same path.
  @UrlEncodedContent
  @POST("/vote/comment/{id}")
  void vote(@Path("id") Integer id, RequestListener<CommentLike> requestListener);

  @DELETE("/vote/comment/{id}")
  void voteCancel(@Path("id") Integer id, RequestListener<CommentLike> requestListener);

  // Report also uses the DELETE verb, on its own /report path.
  @DELETE("/report/comment/{id}")
  void report(@Path("id") Integer id, RequestListener<DailyObject> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/comment/{id}/votes")
  void getVotes(@Path("id") Integer id, RequestListener<CommentLikes> requestListener);
}
