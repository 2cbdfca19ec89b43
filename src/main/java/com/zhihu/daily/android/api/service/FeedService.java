/*
 * Loads the story feed: the latest stories first, then older pages selected by a before value.
 * Each path has two methods that differ only in @Cache, CACHE_THEN_NETWORK or NETWORK_ONLY, so
 * callers choose the cache behaviour per call.
 */
package com.zhihu.daily.android.api.service;

import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.daily.android.model.DailyStories;

@Endpoint({"release:https://api.example/api/4", "debug:http://test-api.example/api/4"})
public interface FeedService {
  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/stories/latest")
  void getLatest(RequestListener<DailyStories> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/stories/latest")
  void getLatestOnlyNetwork(RequestListener<DailyStories> requestListener);

  // The String data is placed as-is after /stories/before/.
  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/stories/before/{data}")
  void getBefore(@Path("data") String data, RequestListener<DailyStories> requestListener);

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/stories/before/{data}")
  void getBeforeOnlyNetwork(@Path("data") String data, RequestListener<DailyStories> requestListener);
}
