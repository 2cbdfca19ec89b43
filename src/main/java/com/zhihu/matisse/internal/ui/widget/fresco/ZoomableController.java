/*
 * Keeps one live transform matrix for an image drawn in a view and changes it in three ways: pinch
 * and drag updates from the gesture helper, instant jumps through setMatrix, and linear animations
 * through animateTo. During a gesture each update rebuilds the matrix from the snapshot taken at
 * gesture start, then clamps the scale and then the position against the image and view rectangles
 * that the host supplies. setMatrix, animateTo and the start of a new gesture each cancel a
 * running animation first, so only one source moves the matrix at a time. Every change is reported
 * to the listener, which the host uses to redraw.
 */
package com.zhihu.matisse.internal.ui.widget.fresco;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Zoom and pan of an image inside a view, driven by pinch and drag gestures. The scale stays
 * between 1 and MAX_SCALE, and a zoomed image is kept covering the view.
 */
public class ZoomableController implements ZoomableView, GestureTransformHelper.TransformListener {
    private static final float MAX_SCALE = 3f;

    /**
     * Receives the touch events and calls back into this object, which registers itself as its
     * listener in the constructor.
     */
    private final GestureTransformHelper gestureHelper;
    private final RectF viewBounds = new RectF();
    /**
     * Untransformed image rectangle; while it is empty no image counts as loaded, so
     * getImageBounds returns null and position clamping is skipped.
     */
    private final RectF imageBounds = new RectF();
    /**
     * Reused output of getImageBounds, so every call returns the same object and the next call
     * overwrites its contents.
     */
    private final RectF transformedImageBounds = new RectF();
    /**
     * Snapshot taken when a gesture starts; every update of that gesture is rebuilt from it.
     */
    private final Matrix previousTransform = new Matrix();
    /**
     * The live transform; getMatrix hands out this object itself, so the host draws with it
     * directly.
     */
    private final Matrix activeTransform = new Matrix();
    /**
     * Scratch buffer for reading matrix entries in getScale.
     */
    private final float[] values = new float[9];
    private ZoomableListener listener;
    private boolean interactive = true;
    /**
     * Null or the current animation; each animateTo replaces it and cancelAnimation clears it.
     */
    private ValueAnimator animator;

    public ZoomableController(GestureTransformHelper gestureHelper) {
        this.gestureHelper = gestureHelper;
        gestureHelper.setListener(this);
    }

    public static ZoomableController newInstance() {
        return new ZoomableController(GestureTransformHelper.create());
    }

    @Override
    public void setListener(ZoomableListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While not interactive, touches are not consumed, so the host's own handling receives
        // them.
        if (!interactive) {
            return false;
        }
        return gestureHelper.onTouchEvent(event);
    }

    @Override
    public boolean isTransforming() {
        // Reports only a running animation, not a pinch or drag in progress.
        return animator != null && animator.isRunning();
    }

    @Override
    public void setViewBounds(RectF bounds) {
        viewBounds.set(bounds);
    }

    @Override
    public void setImageBounds(RectF bounds) {
        imageBounds.set(bounds);
    }

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        // Turning interaction off also drops any zoom and pan by going back to the identity
        // matrix.
        if (!interactive) {
            setMatrix(new Matrix());
        }
    }

    @Override
    public float getScale() {
        activeTransform.getValues(values);
        // Reads the horizontal scale entry; with the scale and translate steps the gesture path
        // uses, this is the zoom factor.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public Matrix getMatrix() {
        return activeTransform;
    }

    public RectF getViewBounds() {
        return viewBounds;
    }

    /**
     * The image's bounds as drawn now; null before the image has loaded.
     */
    public RectF getImageBounds() {
        if (imageBounds.isEmpty()) {
            return null;
        }
        activeTransform.mapRect(transformedImageBounds, imageBounds);
        return transformedImageBounds;
    }

    /**
     * Drops any zoom and pan in progress and shows the given transform.
     */
    public void setMatrix(Matrix matrix) {
        // The animation is stopped and the gesture helper released before the new matrix is set,
        // so neither can overwrite it afterwards.
        cancelAnimation();
        gestureHelper.release();
        activeTransform.set(matrix);
        if (listener != null) {
            listener.onTransformChange(activeTransform);
        }
    }

    /**
     * Moves to the given transform over durationMs; onFinished runs at the end.
     */
    public void animateTo(Matrix target, long durationMs, Runnable onFinished) {
        cancelAnimation();
        gestureHelper.release();
        // Each animation captures its own start, end and scratch arrays, so a cancelled one shares
        // nothing with the next.
        final float[] from = new float[9];
        final float[] to = new float[9];
        final float[] current = new float[9];
        activeTransform.getValues(from);
        target.getValues(to);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                // Linear blend of all nine entries; for example a scale entry going from 1 to 3 is
                // 2 at fraction 0.5.
                current[i] = from[i] + (to[i] - from[i]) * fraction;
            }
            activeTransform.setValues(current);
            if (listener != null) {
                listener.onTransformChange(activeTransform);
            }
            // onFinished runs only from an update that reaches the end, so an animation cancelled
            // by setMatrix, another animateTo or a new gesture never calls it.
            if (fraction >= 1f && onFinished != null) {
                onFinished.run();
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public int getContentWidth() {
        return (int) imageBounds.width();
    }

    @Override
    public int getContentHeight() {
        return (int) imageBounds.height();
    }

    @Override
    public int getViewWidth() {
        return (int) viewBounds.width();
    }

    @Override
    public int getViewHeight() {
        return (int) viewBounds.height();
    }

    @Override
    public int getPaddingLeft() {
        return (int) viewBounds.left;
    }

    @Override
    public int getPaddingTop() {
        return (int) viewBounds.top;
    }

    @Override
    public void onGestureStart(GestureTransformHelper helper) {
        cancelAnimation();
        // Saves the matrix that every update of this gesture starts again from.
        previousTransform.set(activeTransform);
        if (listener != null) {
            listener.onTransformStart(activeTransform);
        }
    }

    @Override
    public void onGestureUpdate(GestureTransformHelper helper) {
        // Starting from the snapshot each time means the helper's scale and deltas are applied as
        // totals since the gesture began, not added to the previous update's result.
        activeTransform.set(previousTransform);
        float scale = helper.getScale();
        activeTransform.postScale(scale, scale, helper.getCenterX(), helper.getCenterY());
        activeTransform.postTranslate(helper.getDeltaX(), helper.getDeltaY());
        // Scale is clamped before position, because rescaling about the pivot moves the image and
        // the position check must see its final size.
        limitScale(helper.getCenterX(), helper.getCenterY());
        limitTranslation();
        if (listener != null) {
            listener.onTransformChange(activeTransform);
        }
    }

    @Override
    public void onGestureEnd(GestureTransformHelper helper) {
        // There is no snap-back at the end; every update already kept the matrix within limits.
        if (listener != null) {
            listener.onTransformEnd(activeTransform);
        }
    }

    private void limitScale(float pivotX, float pivotY) {
        float scale = getScale();
        // Example: a gesture that takes a scale of 2 to 4 gives limited 3, and the post-scale by
        // 0.75 about the same pivot brings it back to 3.
        float limited = Math.max(1f, Math.min(MAX_SCALE, scale));
        if (limited != scale) {
            activeTransform.postScale(limited / scale, limited / scale, pivotX, pivotY);
        }
    }

    /**
     * Along each axis a larger image may not leave a gap at either edge, and a smaller one stays
     * centred.
     */
    private void limitTranslation() {
        if (imageBounds.isEmpty()) {
            return;
        }
        // Rectangle the image would occupy when drawn with the current transform.
        RectF bounds = new RectF();
        activeTransform.mapRect(bounds, imageBounds);
        float dx = offset(bounds.left, bounds.right, viewBounds.left, viewBounds.right);
        float dy = offset(bounds.top, bounds.bottom, viewBounds.top, viewBounds.bottom);
        // Both axes are corrected with a single translation.
        activeTransform.postTranslate(dx, dy);
    }

    private float offset(float imageStart, float imageEnd, float viewStart, float viewEnd) {
        float imageSize = imageEnd - imageStart;
        float viewSize = viewEnd - viewStart;
        // Example: a 600-wide image at 0..600 in a 1000-wide view moves by 500 - 300 = 200, to
        // 200..800.
        if (imageSize < viewSize) {
            return (viewStart + viewEnd) / 2 - (imageStart + imageEnd) / 2;
        }
        // Example: an image at 100..1600 in a view at 0..1000 leaves a gap of 100 at the start and
        // moves by -100; one at -200..1300 covers both edges and gets 0.
        if (imageStart > viewStart) {
            return viewStart - imageStart;
        }
        if (imageEnd < viewEnd) {
            return viewEnd - imageEnd;
        }
        return 0;
    }
}
