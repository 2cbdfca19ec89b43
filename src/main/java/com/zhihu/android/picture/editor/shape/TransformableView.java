/*
 * Base for overlay views stacked on an image editor. It stores the matrices and rects a host
 * supplies and gives every TouchListener callback a no-op default. Subclasses override only the
 * gestures they handle and report isInteracting.
 */
package com.zhihu.android.picture.editor.shape;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zhihu.android.picture.editor.TouchListener;

public abstract class TransformableView extends View implements TouchListener {

    protected Matrix matrix = new Matrix();

    protected Matrix drawMatrix = new Matrix();

    protected RectF imageRect = new RectF();

    protected RectF viewportRect = new RectF();

    protected RectF boundsRect = new RectF();

    protected RectF clipRect = new RectF();

    /**
     * Integer copy of clipRect, kept because setClipBounds takes a Rect.
     */
    private Rect clipRectInt = new Rect();

    public TransformableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract boolean isInteracting();

    @Override
    public void onDoubleTap() {

    }

    public void setImageRect(RectF r) {
        imageRect.set(r);
    }

    public void setBoundsRect(RectF bounds) {
        boundsRect.set(bounds);
    }

    public void setClipRect(RectF r) {
        clipRect.set(r);
        // Fractions are truncated, so the view clip can be up to a pixel smaller than r.
        clipRectInt.set((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
        setClipBounds(clipRectInt);
    }

    public void setViewportRect(RectF r) {
        viewportRect.set(r);
    }

    /**
     * Returns the field itself, so a caller's changes alter this view's drawMatrix.
     */
    public Matrix getDrawMatrix() {
        return drawMatrix;
    }

    public void setMatrix(Matrix matrix) {
        // Invalidates only on an actual change, so repeated identical matrices cause no redraw.
        if (!this.matrix.equals(matrix)) {
            this.matrix.set(matrix);
            invalidate();
        }
    }

    @Override
    public void onTouchRelease() {

    }

    @Override
    public void onMove(float distanceX, float distanceY) {

    }

    @Override
    public void onScale(float scale, float focusX, float focusY) {

    }

    @Override
    public void onTouchGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, boolean multiPointer) {

    }

    @Override
    public void onScaleEnd() {

    }
}
