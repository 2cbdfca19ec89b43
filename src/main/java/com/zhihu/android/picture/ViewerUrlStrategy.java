package com.zhihu.android.picture;

import com.zhihu.android.picture.util.PictureUrlUtils;

/**
 * Chooses which variant of an image the viewer shows. The cached lookups return null when
 * nothing fitting is in the cache.
 */
public interface ViewerUrlStrategy {
    String getCachedPrimaryUrlToLoad(PictureUrlUtils.PictureUrlBuilder builder);

    String getCachedSecondaryUrlToLoad(PictureUrlUtils.PictureUrlBuilder builder);

    String getPrimaryUrlToLoad(PictureUrlUtils.PictureUrlBuilder builder);
}
