/*
 * Lists notifications, the first page and then older pages before a time. Both calls are
 * NETWORK_ONLY and deliver through a RequestListener.
 */
package com.zhihu.daily.android.api.service;

import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.daily.android.model.Notifications;

@Endpoint({"release:https://api.example/api/4", "debug:http://test-api.example/api/4"})
public interface NotificationService {

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/notifications")
  void getNotifications(RequestListener<Notifications> requestListener);

  // Here time is a String, unlike the Integer times in the favorite and section services.
  @Cache(CacheType.NETWORK_ONLY)
  @GET("/notifications/before/{time}")
  void getMoreNotifications(@Path("time") String time, RequestListener<Notifications> requestListener);

}
