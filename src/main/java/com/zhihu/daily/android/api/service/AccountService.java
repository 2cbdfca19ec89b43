/*
 * Declares the account calls as annotated interface methods. Each method names an HTTP verb, a
 * path and how its body is encoded, and hands its parsed result to the RequestListener instead of
 * returning it. Most calls answer with a User.
 */
package com.zhihu.daily.android.api.service;

import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.Field;
import com.zhihu.android.bumblebee.annotation.FieldMap;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.InputStreamContent;
import com.zhihu.android.bumblebee.annotation.JsonHttpContent;
import com.zhihu.android.bumblebee.annotation.POST;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.annotation.Streaming;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.daily.android.model.NotificationCount;
import com.zhihu.daily.android.model.User;

import java.io.InputStream;
import java.util.Map;

/**
 * Each string pairs a build label with a base URL, and every service shown here carries the same
 * pair.
 */
@Endpoint({"release:https://api.example/api/4", "debug:http://test-api.example/api/4"})
public interface AccountService {

  @JsonHttpContent
  @POST("/login")
  void login(@FieldMap Map<String, Object> params, RequestListener<User> requestListener);

  @JsonHttpContent
  @POST("/logout?anonymous={anonymous}")
  void logout(@Path("anonymous") String anonymous, RequestListener<User> requestListener);

  @JsonHttpContent
  @POST("/anonymous-login")
  void anonymousLogin(@Field("data") String data, RequestListener<User> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/account")
  void getAccount(RequestListener<User> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/notifications/count")
  void fetchNotificatiosCount(RequestListener<NotificationCount> requestListener);

  // The stream itself is the request body.
  @InputStreamContent
  @POST("/avatar")
  void uploadAvatar(@Streaming InputStream inputStream, RequestListener<User> requestListener);

  @JsonHttpContent
  @POST("/name")
  void updateUserName(@Field("name") String name, RequestListener<User> requestListener);

  @JsonHttpContent
  @POST("/bind")
  void bindWeibo(@FieldMap Map<String, Object> params, RequestListener<User> requestListener);

  // The argument is sent as the field named service.
  @JsonHttpContent
  @POST("/unbind")
  void unBindWeibo(@Field("service") String weibo, RequestListener<User> requestListener);
}
