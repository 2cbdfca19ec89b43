package com.zhihu.android.picture;

import com.zhihu.android.picture.util.PictureImageUtils;
import com.zhihu.android.picture.util.PictureUrlUtils;

/**
 * Rewrites an image-host URL to the smallest size variant that is at least as wide as the view.
 * Other URLs are returned unchanged (PictureUrlUtils leaves them as they are).
 */
public class ImageUrlResizer {

    /**
     * Widths in pixels of the size variants, in the order of PictureImageUtils.ImageSize; the last
     * one, R, is the original.
     */
    private static final int[] WIDTHS = {100, 200, 300, 480, 540, 640, 720, 1080};

    public static String resize(String url, int width) {
        PictureImageUtils.ImageSize size = sizeFor(width);
        return PictureUrlUtils.buildUrlWithEdit(url, builder -> builder.suffix = size.toString());
    }

    static PictureImageUtils.ImageSize sizeFor(int width) {
        PictureImageUtils.ImageSize[] sizes = PictureImageUtils.ImageSize.values();
        for (int i = 0; i < WIDTHS.length; i++) {
            if (width <= WIDTHS[i]) {
                return sizes[i];
            }
        }
        return PictureImageUtils.ImageSize.R;
    }
}
