package com.zhihu.android.picture;

import com.zhihu.android.picture.util.PictureImageUtils;
import com.zhihu.android.picture.util.PictureUrlUtils;

/**
 * Shows the image at the URL it was opened with. While that is not cached, any smaller variant
 * already in the cache is shown first, the largest one.
 */
public class DefaultViewerUrlStrategy implements ViewerUrlStrategy {
    public static final DefaultViewerUrlStrategy INSTANCE = new DefaultViewerUrlStrategy();

    @Override
    public String getCachedPrimaryUrlToLoad(PictureUrlUtils.PictureUrlBuilder builder) {
        String url = getPrimaryUrlToLoad(builder);
        return PictureCache.isCached(url) ? url : null;
    }

    @Override
    public String getCachedSecondaryUrlToLoad(PictureUrlUtils.PictureUrlBuilder builder) {
        if (!builder.isValid()) {
            return null;
        }
        PictureImageUtils.ImageSize[] sizes = PictureImageUtils.ImageSize.values();
        // From the largest variant below the original down to the smallest.
        for (int i = sizes.length - 2; i >= 0; i--) {
            PictureUrlUtils.PictureUrlBuilder variant = builder.copy();
            variant.suffix = sizes[i].toString();
            String url = variant.buildUrl();
            if (PictureCache.isCached(url)) {
                return url;
            }
        }
        return null;
    }

    @Override
    public String getPrimaryUrlToLoad(PictureUrlUtils.PictureUrlBuilder builder) {
        return builder.copy().buildUrl();
    }
}
