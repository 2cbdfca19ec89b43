/*
 * Builds the two brush bitmaps. Blur shrinks the image, box-blurs the small pixel array along rows
 * and then along columns, and scales it back up. Mosaic shrinks the image to a grid of blocks and
 * stretches it back without filtering. Each method recycles its own temporary bitmaps, and it
 * keeps whichever bitmap it returns.
 */
package com.zhihu.android.picture.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Builds the effect bitmaps the editor's brushes paint with: a blurred copy and a mosaic copy.
 * Each returns a new bitmap the size of the source; the source is left as it is.
 */
public class ImageEffectUtils {
    /**
     * Blur works on an image this many times smaller on each side: 1000x800 becomes 250x200.
     */
    private static final int BLUR_DOWNSCALE = 4;

    /**
     * The box covers 9 pixels at the small scale, which is about 36 source pixels once the image
     * is scaled back up.
     */
    private static final int BLUR_RADIUS = 4;

    private static final int MOSAIC_BLOCKS = 32;

    public static Bitmap applyBlur(Context context, Bitmap bitmap) {
        // Both sides are clamped to at least 1, so images narrower than 4 px still give a valid
        // bitmap.
        int width = Math.max(1, bitmap.getWidth() / BLUR_DOWNSCALE);
        int height = Math.max(1, bitmap.getHeight() / BLUR_DOWNSCALE);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // When scaling hands back the source itself, it must not be recycled, because the caller
        // owns it.
        if (small != bitmap) small.recycle();
        int[] temp = new int[pixels.length];
        // A horizontal pass into temp and then a vertical pass back into pixels give a
        // two-dimensional box blur.
        boxBlur(pixels, temp, width, height, true);
        boxBlur(temp, pixels, width, height, false);
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        Bitmap result = Bitmap.createScaledBitmap(blurred, bitmap.getWidth(), bitmap.getHeight(), true);
        if (result != blurred) blurred.recycle();
        return result;
    }

    /**
     * The image is cut into blocks, MOSAIC_BLOCKS across the shorter side, each filled with one
     * color.
     */
    public static Bitmap applyMosaic(Bitmap bitmap) {
        // For 1000x800 the block size is 800/32 = 25, so the small image is 40x32. When the
        // shorter side is under 32 px, the block size is 1 and the image barely changes.
        int blockSize = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / MOSAIC_BLOCKS);
        int width = Math.max(1, bitmap.getWidth() / blockSize);
        int height = Math.max(1, bitmap.getHeight() / blockSize);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // Filtering is off, so each small pixel becomes a flat, hard-edged block.
        Bitmap result = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
        // When blockSize is 1 the upscale can return small itself, so small is not recycled in
        // that case.
        if (small != bitmap && small != result) small.recycle();
        return result;
    }

    /**
     * Rows are read at line*width+k and columns at k*width+line. Each channel is averaged over the
     * part of the window that lies inside the image.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // Near the edges the window is clipped: at i=0 it covers k=0..4, so count is 5 and
                // the average stays correct.
                for (int k = Math.max(0, i - BLUR_RADIUS); k <= Math.min(length - 1, i + BLUR_RADIUS); k++) {
                    int color = in[horizontal ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha in 0..255 even when the top bit is set.
                    a += color >>> 24;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                    count++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
