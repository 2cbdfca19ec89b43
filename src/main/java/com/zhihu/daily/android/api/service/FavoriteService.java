/*
 * Pages through favorites. getFavorites asks for the first page and getMoreFavorites for the page
 * before a given time, and both are marked CACHE_THEN_NETWORK.
 */
package com.zhihu.daily.android.api.service;

import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.daily.android.model.Favorites;

@Endpoint({"release:https://api.example/api/4", "debug:http://test-api.example/api/4"})
public interface FavoriteService {

  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/favorites/")
  void getFavorites(RequestListener<Favorites> requestListener);

  // The Integer time fills the before segment, so 1400000000 gives /favorites/before/1400000000.
  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/favorites/before/{time}")
  void getMoreFavorites(@Path("time") Integer time, RequestListener<Favorites> requestListener);
}
