/*
 * Reads a section by id and pages back through it by timestamp, with both calls marked
 * NETWORK_ONLY.
 */
package com.zhihu.daily.android.api.service;

import com.zhihu.android.bumblebee.annotation.Cache;
import com.zhihu.android.bumblebee.annotation.Endpoint;
import com.zhihu.android.bumblebee.annotation.GET;
import com.zhihu.android.bumblebee.annotation.Path;
import com.zhihu.android.bumblebee.listener.RequestListener;
import com.zhihu.android.bumblebee.util.CacheType;
import com.zhihu.daily.android.model.Section;

@Endpoint({"release:https://api.example/api/4", "debug:http://test-api.example/api/4"})
public interface SectionService {

  @Cache(CacheType.NETWORK_ONLY)
  @GET("/section/{id}")
  void getById(@Path("id") Integer id, RequestListener<Section> requestListener);

  // Section 5 before timestamp 1400000000 gives /section/5/before/1400000000, with both values
  // passed as Integers in the path.
  @Cache(CacheType.NETWORK_ONLY)
  @GET("/section/{id}/before/{timestamp}")
  void getBefore(@Path("id") Integer id, @Path("timestamp") Integer timestamp, RequestListener<Section> requestListener);
}
