package com.zhihu.android.picture.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a bitmap fitted into a square clip frame centred in the view, turns it by quarter turns
 * and gives back the region inside the frame.
 */
public class ClipView extends View {
    private static final float FRAME_RATIO = 0.9f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private volatile Bitmap bitmap;
    private volatile int rotation;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotation = 0;
        invalidate();
    }

    public void rotate() {
        rotation = (rotation + 90) % 360;
        invalidate();
    }

    /**
     * The region inside the frame at the bitmap's own scale (a square as wide as the bitmap's
     * longer side), or null when there is no bitmap. Safe to call off the main thread.
     */
    public Bitmap getClippedBitmap() {
        Bitmap source = bitmap;
        if (source == null) {
            return null;
        }
        int side = Math.max(source.getWidth(), source.getHeight());
        Bitmap clipped = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        new Canvas(clipped).drawBitmap(source, fitMatrix(source, rotation, side, side / 2f, side / 2f), bitmapPaint);
        return clipped;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = Math.min(getWidth(), getHeight()) * FRAME_RATIO;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Bitmap source = bitmap;
        if (source != null) {
            canvas.drawBitmap(source, fitMatrix(source, rotation, side, centerX, centerY), bitmapPaint);
        }
        canvas.drawRect(centerX - side / 2, centerY - side / 2, centerX + side / 2, centerY + side / 2, framePaint);
    }

    /**
     * Turns the bitmap about its centre and scales its longer side to the frame's side, centred on
     * the given point.
     */
    private static Matrix fitMatrix(Bitmap source, int degrees, float side, float centerX, float centerY) {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-source.getWidth() / 2f, -source.getHeight() / 2f);
        matrix.postRotate(degrees);
        float scale = side / Math.max(source.getWidth(), source.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX, centerY);
        return matrix;
    }
}
