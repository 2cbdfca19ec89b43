package com.zhihu.android.picture.editor.shape.brush;

import android.graphics.Bitmap;

/**
 * Paints with the pixels of a bitmap (the mosaic or blurred copy of the image).
 */
public class BitmapBrush extends Brush {
    private final Bitmap bitmap;

    public BitmapBrush(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        return "BitmapBrush{bitmap=" + bitmap + "}";
    }
}
