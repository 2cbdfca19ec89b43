package com.zhihu.android.picture.url;

import android.net.Uri;

import com.zhihu.android.picture.util.PictureImageUtils;
import com.zhihu.android.picture.util.PictureUrlUtils;

/**
 * The URL of an image's original (raw) variant: the full size with the "r" suffix, the format
 * kept. URLs that are not of the image host come back as they are.
 */
public class RawUrlResolver {

    public static String resolve(PictureUrlUtils.PictureUrlBuilder urlInfo) {
        if (urlInfo == null) {
            return null;
        }
        // A copy, so the item's own builder keeps the size and suffix it was opened with.
        PictureUrlUtils.PictureUrlBuilder builder = urlInfo.copy();
        if (builder.isValid()) {
            builder.size = 100;
            builder.suffix = PictureImageUtils.ImageSize.R.toString();
        }
        Uri uri = builder.buildUri();
        return uri == null ? null : uri.toString();
    }
}
