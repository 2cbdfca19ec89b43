package com.zhihu.android.picture;

/**
 * URL helpers for image views.
 */
public class PictureUtils {

    /**
     * The URL of the variant that fills a view of the given size in pixels.
     */
    public static String resizeUrl(String url, int size) {
        return ImageUrlResizer.resize(url, size);
    }
}
