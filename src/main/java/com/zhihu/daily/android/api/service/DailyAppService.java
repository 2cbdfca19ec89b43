/*
 * Declares app-level calls for the version check, the start image and the current activity, each
 * marked NETWORK_ONLY and each answering through its RequestListener.
 */
package com.zhihu.daily.android.api.service;

import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.daily.android.model.Activity;
import com.zhihu.daily.android.model.AppVersion;
import com.zhihu.daily.android.model.Splash;

@Endpoint({"release:https://api.example/api/4", "debug:http://test-api.example/api/4"})
public interface DailyAppService {

  // client reaches the query string through a path placeholder, so an int of 3 yields ?client=3.
  @Cache(CacheType.NETWORK_ONLY)
  @GET("/version/android/{current_version}?client={client}")
  void checkVersion(
      @Path("current_version") String currentVersion,
      @Path("client") int client,
      RequestListener<AppVersion> requestListener);

  // A 1080 by 1920 request yields /start-image/1080*1920.
  @Cache(CacheType.NETWORK_ONLY)
  @GET("/start-image/{width}*{height}")
  void getSplash(@Path("width") int width, @Path("height") int height, RequestListener<Splash> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/activity")
  void getActivity(RequestListener<Activity> requestListener);
}
