package com.zhihu.android.picture.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the image through the editor's matrix. cropRect is the part of the bitmap (in bitmap
 * pixels) that is kept, displayRect the area in the view where that part is shown; drawing is
 * clipped to where the crop lands on screen.
 */
public class CropImageView extends AppCompatImageView {
    private final RectF cropRect = new RectF();

    private final RectF displayRect = new RectF();

    private final RectF clipRect = new RectF();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    public void setDisplayRect(RectF rect) {
        displayRect.set(rect);
        invalidate();
    }

    public void getDisplayRect(RectF out) {
        out.set(displayRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (!cropRect.isEmpty()) {
            getImageMatrix().mapRect(clipRect, cropRect);
            canvas.clipRect(clipRect);
        } else if (!displayRect.isEmpty()) {
            canvas.clipRect(displayRect);
        }
        super.onDraw(canvas);
        canvas.restore();
    }
}
