/*
 * Declares story reads and writes: fetching a story, its extra info and its recommenders, voting,
 * favoriting and sharing. Story reads come in a cached form and a NETWORK_ONLY form on the same
 * path. Every result is delivered through a RequestListener.
 */
package com.zhihu.daily.android.api.service;

import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.DELETE;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.Field;
import com.zhihu.android.bumblebee.annotation.FieldMap;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.JsonHttpContent;
import com.zhihu.android.bumblebee.annotation.POST;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.annotation.UrlEncodedContent;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.daily.android.model.DailyObject;
import com.zhihu.daily.android.model.EditorList;
import com.zhihu.daily.android.model.Story;
import com.zhihu.daily.android.model.StoryInfo;

import java.util.Map;

@Endpoint({"release:https://api.example/api/4", "debug:http://test-api.example/api/4"})
public interface StoryService {

  // All votes travel as one String in the single form field data, in a format the caller builds.
  @UrlEncodedContent
  @POST("/vote/stories")
  void batchUpdateVotes(@Field("data") String votes, RequestListener<DailyObject> requestListener);

  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/story/{id}")
  void getById(@Path("id") Integer id, RequestListener<Story> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/story/{id}")
  void getByIdOnlyNetwork(@Path("id") Integer id, RequestListener<Story> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/story-extra/{id}")
  void getExtraById(@Path("id") Integer id, RequestListener<StoryInfo> requestListener);

  // The id is a String here, while the other story calls take an Integer.
  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/story/{id}/recommenders")
  void getRecommenders(@Path("id") String id, RequestListener<EditorList> requestListener);

  // The Integer vote is sent as the form field data, alongside the id in the path.
  @UrlEncodedContent
  @POST("/vote/story/{id}")
  void updateVoteStatus(@Path("id") Integer id, @Field("data") Integer vote, RequestListener<DailyObject> requestListener);

  @UrlEncodedContent
  @POST("/favorite/{id}")
  void addFavorite(@Path("id") Integer id, RequestListener<DailyObject> requestListener);

  // Undoes addFavorite with DELETE on the same /favorite/{id} path.
  @DELETE("/favorite/{id}")
  void removeFavorite(@Path("id") Integer id, RequestListener<DailyObject> requestListener);

  // Share details are sent as JSON fields from the map.
  @JsonHttpContent
  @POST("/share")
  void shareToSocial(@FieldMap Map<String, Object> params, RequestListener<DailyObject> requestListener);
}
