/*
 * Fetches an editor's Android profile page as a raw String, delivered through the RequestListener.
 */
package com.zhihu.daily.android.api.service;

import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.annotation.Query;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.util.CacheType;

@Endpoint({"release:https://api.example/api/4", "debug:http://test-api.example/api/4"})
public interface EditorService {
  // Unlike the ids, nightMode is bound with @Query. The call is marked CACHE_THEN_NETWORK.
  @Cache(CacheType.CACHE_THEN_NETWORK)
  @GET("/editor/{id}/profile-page/android")
  void getProfilePage(@Path("id") String editorId, @Query("nightmode") int nightMode, RequestListener<String> requestListener);

}
