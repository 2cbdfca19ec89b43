package com.zhihu.matisse.internal.display;

import android.content.Context;
import android.net.Uri;

import com.zhihu.android.picture.util.PictureImageUtils;

/**
 * The file path behind a media uri.
 */
public final class MediaPathResolver {
    private MediaPathResolver() {
    }

    /**
     * A file uri's own path, a content uri's _data column, or null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        return PictureImageUtils.getRealPath(context, uri);
    }
}
