/*
 * Picks the A/B config endpoint path once, depending on the explore-channel build flag.
 */
package com.zhihu.android.abtest;

import com.zhihu.android.app.util.BuildFlags;

public interface AbConfigPaths {
    String CONFIG_PATH = BuildFlags.isExploreChannel() ? "/ab/api/v1/products/sample-product/platforms/android/config" : "/ab/api/v1/config";
}
