/*
 * Declares the theme calls: listing themes, reading one theme and paging its stories, and managing
 * subscriptions. Results arrive through each RequestListener, and the list and subscription reads
 * are marked CACHE_THEN_NETWORK.
 */
package com.zhihu.daily.android.api.service;

import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.POST;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.annotation.UrlEncodedContent;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.daily.android.model.DailyObject;
import com.zhihu.daily.android.model.IDList;
import com.zhihu.daily.android.model.StoryList;
import com.zhihu.daily.android.model.Theme;
import com.zhihu.daily.android.model.Themes;

@Endpoint({"release:https://api.example/api/4", "debug:http://test-api.example/api/4"})
public interface ThemeService {

  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/themes")
  void getList(RequestListener<Themes> requestListener);

  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/theme/{id}")
  void getById(@Path("id") Integer id, RequestListener<Theme> requestListener);

  // Pages under /themes with String ids and returns a StoryList, so theme 3 before story 900 gives
  // /themes/3/before/900.
  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/themes/{theme_id}/before/{story_id}")
  void getStories(@Path("theme_id") String themeId, @Path("story_id") String storyId,
                  RequestListener<StoryList> requestListener);

  // Pages under the singular /theme path with Integer ids, answers with a whole Theme and is
  // marked NETWORK_ONLY.
  @Cache(CacheType.NETWORK_ONLY)
  @GET("/theme/{id}/before/{storyId}")
  void getByIdBeforeStoryId(@Path("id") Integer id, @Path("storyId") Integer storyId,
                            RequestListener<Theme> requestListener);

  // getSubscriptionIds and getSubscribedIds read two different paths, and each answers with an
  // IDList.
  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/themes/subscription")
  void getSubscriptionIds(RequestListener<IDList> requestListener);

  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/themes/subscribed")
  void getSubscribedIds(RequestListener<IDList> requestListener);

  // subscribe and unsubscribe post empty form bodies, so the theme id in the path is all they
  // send.
  @UrlEncodedContent
  @POST("/theme/{id}/subscribe")
  void subscribe(@Path("id") Integer id, RequestListener<DailyObject> requestListener);

  @UrlEncodedContent
  @POST("/theme/{id}/unsubscribe")
  void unsubscribe(@Path("id") Integer id, RequestListener<DailyObject> requestListener);
}
