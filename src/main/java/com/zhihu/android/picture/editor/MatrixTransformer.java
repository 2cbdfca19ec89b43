/*
 * Holds one Matrix that places a content rectangle inside a view. initWithRects or initWithRect
 * builds it first; after that, drags translate it, pinches scale it within 0.1x to 4x of the
 * initial fit scale, and releasing or ending a pinch animates it back against snapRect. After
 * every change, notifyMatrixChanged recomputes contentRect (the axis-aligned bounds of the
 * transformed content) and passes the shared displayMatrix to the listener. snapTo depends on
 * contentRect and mappedCenter, so an init call must come before any gesture, and
 * updateContentRect reads mode, so setMode is expected before init.
 */
package com.zhihu.android.picture.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zhihu.android.picture.util.GeometryUtils;
import com.zhihu.android.picture.util.Logger;

public class MatrixTransformer implements TouchListener {
    /**
     * Target area for snapTo; setSnapRect copies into it, but getSnapRect hands out this live
     * instance.
     */
    private RectF snapRect = new RectF();
    /**
     * Read only by isOverflowing.
     */
    private RectF viewRect = new RectF();
    private Matrix matrix = new Matrix();
    /**
     * Created lazily and reused as the single output instance for getMatrix, the listener and
     * getInitContentRect, so each use overwrites what the others hold.
     */
    private Matrix displayMatrix;
    /**
     * Snapshot of the matrix taken at the end of each init call, read back by getInitContentRect.
     */
    private float[] matrixValues = new float[9];
    private float[] initCenter = new float[2]; // initial center point
    /**
     * initCenter mapped through the current matrix, i.e. where the content centre is now;
     * animateTo starts from it.
     */
    private float[] mappedCenter = new float[2];
    private RectF contentRect = new RectF();

    private float initWidth;
    private float initHeight;

    private float pivotX = 0;
    private float pivotY = 0;
    /**
     * Cumulative zoom, tracked apart from the matrix because its values mix rotation with scale.
     */
    private float scale = 1.0f;
    private float rotation = 0;
    /**
     * Fit scale from the last init call; snapTo restores it when scale falls below it.
     */
    private float minScale = 1.0f;

    private ValueAnimator animator;

    private OnMatrixChangedListener listener;
    private String mode;

    public MatrixTransformer(OnMatrixChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Exact float comparison, so a pinch that zooms out and back in can leave this true even when
     * the value is only nearly the fit scale.
     */
    public boolean isScaled() {
        return Float.compare(minScale, scale) != 0;
    }

    public RectF getSnapRect() {
        return snapRect;
    }

    public void getContentRect(RectF outRectF) {
        outRectF.set(contentRect); // return a copy
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Matrix getMatrix() {
        if (displayMatrix == null) {
            displayMatrix = new Matrix();
        }
        displayMatrix.set(matrix);
        return displayMatrix;
    }

    /**
     * Positive direction asks whether the left edge extends past viewRect.left, negative whether
     * the right edge extends past viewRect.right, and zero requires both.
     */
    public boolean isOverflowing(int direction) {
        if (direction > 0) {
            return contentRect.left < viewRect.left;
        } else if (direction < 0) {
            return contentRect.right > viewRect.right;
        } else {
            return isOverflowing(-1) && isOverflowing(1);
        }
    }

    public float getScale() {
        return scale;
    }

    public void setSnapRect(RectF rect) {
        snapRect.set(rect);
    }

    public void setViewRect(RectF rect) {
        this.viewRect.set(rect);
    }

    /**
     * Fits rect into toFit and centres it there. For example, a 100x50 rect with toFit 400x300 and
     * rotate 0 gives min(4, 6) = 4; with a quarter rotation the sides swap targets, giving
     * min(300/100, 400/50) = 3.
     */
    public void initWithRects(RectF rect, RectF toFit, float rotate) {
        Logger.debug(getTag(), "initWithRectF, src: " + rect + ", dst: " + toFit + ", rotate: " + rotate);
        Logger.debug(getTag(), "initWithRectF, snap to: " + snapRect);
        initCenter[0] = rect.centerX();
        initCenter[1] = rect.centerY();

        float initScale;
        float w = rect.width();
        float h = rect.height();
        if (GeometryUtils.isQuarterRotation(rotate)) {
            float scaleX = toFit.height() / w;
            float scaleY = toFit.width() / h;
            initScale = Math.min(scaleX, scaleY);
        } else {
            initScale = Math.min(toFit.width() / w, toFit.height() / h);
        }

        Logger.verbose(getTag(), "initWithRectF: scale: " + initScale + ", initX: " + initCenter[0] + ", initY: " + initCenter[1]);

        initWidth = rect.width();
        initHeight = rect.height();
        minScale = initScale;
        scale = initScale;
        rotation = rotate;

        // translate src to dst
        float dx = toFit.centerX() - rect.centerX();
        float dy = toFit.centerY() - rect.centerY();

        // rotate and scale around the center of src
        float px = rect.centerX();
        float py = rect.centerY();

        // calculate matrix
        matrix.reset();
        // Rotating and scaling about the src centre keep that centre fixed, so the final translate
        // puts it exactly on toFit's centre; reordering these post calls would shift the result.
        matrix.postRotate(rotation, px, py);
        matrix.postScale(scale, scale, px, py);
        matrix.postTranslate(dx, dy);

        // Saved for getInitContentRect, which replays this initial state later.
        matrix.getValues(matrixValues);

        notifyMatrixChanged();
    }

    /**
     * Fits rect into snapRect, so setSnapRect must come first. For example, a 200x100 rect with a
     * 400x400 snapRect gives min(2, 4) = 2.
     */
    public void initWithRect(RectF rect, float rotate) {
        initWidth = rect.width();
        initHeight = rect.height();
        float width = rect.width();
        float height = rect.height();

        // scale
        if (GeometryUtils.isQuarterRotation(rotate)) {
            float tmp = width;
            //noinspection SuspiciousNameCombination
            width = height;
            height = tmp;
        }
        float scale = Math.min(snapRect.width() / width, snapRect.height() / height);
        minScale = scale;
        this.scale = scale;
        rotation = rotate;
        Logger.debug(getTag(), "======init, scale: " + scale);

        // snap from center point
        float px = snapRect.centerX();
        float py = snapRect.centerY();

        // rotate from center point of rect
        float cx = rect.centerX();
        float cy = rect.centerY();

        // save init center point
        initCenter[0] = cx;
        initCenter[1] = cy;

        // calculate matrix
        matrix.reset();
        matrix.postRotate(rotation, cx, cy);
        matrix.postTranslate(px - cx, py - cy);
        matrix.postScale(scale, scale, px, py);

        matrix.getValues(matrixValues);
        notifyMatrixChanged();
    }

    @Override
    public void onTouchRelease() {
        snapToContent(true);
    }

    @Override
    public void onTouchGesture(MotionEvent downEvent, MotionEvent currentEvent, float diffX, float diffY, boolean isTwoFingered) {
        translateBy(diffX, diffY, true);
    }

    @Override
    public void onScaleEnd() {
        snapToContent(true);
    }

    @Override
    public void onDoubleTap() { }

    /**
     * The factor is incremental. With minScale 2 and scale 2, a factor of 2.5 gives 5, which lies
     * inside the allowed [0.2, 8] and is applied; anything outside is ignored.
     */
    @Override
    public void onScale(float scale, float px, float py) {
        float tmp = this.scale * scale;
        if (tmp < minScale * 0.1f || tmp > minScale * 4f) {
            return; // too big or small
        }
        scaleAt(scale, px, py, true);
    }

    @Override
    public void onMove(float diffX, float diffY) { }

    /**
     * Only a started animator is cancelled and dropped; an unstarted one is kept.
     */
    public void cancelAnimation() {
        if (animator != null && animator.isStarted()) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Maps the initial content size through the matrix values saved at init.
     */
    public void getInitContentRect(RectF rect) {
        rect.set(0, 0, initWidth, initHeight);
        // Reuses displayMatrix, so a Matrix obtained earlier from getMatrix now holds the init
        // values.
        displayMatrix.setValues(matrixValues);
        displayMatrix.mapRect(rect);
        Logger.verbose(getTag(), "getInitContentRectF: " + rect);
    }

    /**
     * Snaps the content rect to the snap rect.
     */
    private void snapToContent(boolean animate) {
        snapTo(snapRect, animate);
    }

    /**
     * Chooses a target centre for contentRect relative to parent. Content larger than parent on an
     * axis is shifted only enough to close a gap at one edge, and smaller content is centred. For
     * example, with parent 0..100 and content 10..210, x = 110 - 10 = 100, which moves the left
     * edge to 0.
     */
    public void snapTo(RectF parent, boolean animate) {
        boolean scaled = scale < minScale;
        float x, y, scale;
        if (scaled) {
            // center on the parent rect if scaled below the minimum scale
            x = parent.centerX();
            y = parent.centerY();
        } else {
            if (contentRect.width() > parent.width()) {
                // keep content's center if width larger than parent rect's width
                if (contentRect.left > parent.left) {
                    x = contentRect.centerX() - (contentRect.left - parent.left);
                } else if (contentRect.right < parent.right) {
                    x = contentRect.centerX() + (parent.right - contentRect.right);
                } else {
                    x = contentRect.centerX();
                }
            } else {
                // center on the parent rect if width small than parent rect's width
                x = parent.centerX();
            }
            if (contentRect.height() > parent.height()) {
                // keep content's center if height larger than parent rect's height
                if (contentRect.top > parent.top) {
                    y = contentRect.centerY() - (contentRect.top - parent.top);
                } else if (contentRect.bottom < parent.bottom) {
                    y = contentRect.centerY() + (parent.bottom - contentRect.bottom);
                } else {
                    y = contentRect.centerY();
                }
            } else {
                // center on the parent rect if height small than parent rect's height
                y = parent.centerY();
            }
        }
        // Zoom is animated only when below minScale; otherwise the current scale is kept, so
        // zoomed-in content stays zoomed.
        scale= scaled ? minScale : this.scale;

        boolean translate = true;
        boolean zoom = scaled;

        animateTo(translate, zoom, x, y, scale, animate);
    }

    /**
     * The flag only decides whether listeners are notified; applyFrame passes false and notifies
     * once per frame itself.
     */
    private void scaleAt(float scale, float px, float py, boolean isAnimated) {
        pivotX = px;
        pivotY = py;
        this.scale *= scale;
        matrix.postScale(scale, scale, px, py);
        if (isAnimated) {
            notifyMatrixChanged();
        }
    }

    private void translateBy(float dx, float dy, boolean isAnimated) {
        matrix.postTranslate(dx, dy);
        if (isAnimated) {
            notifyMatrixChanged();
        }
    }

    /**
     * contentRect is refreshed before the listener runs, so a listener reading getContentRect sees
     * the new bounds.
     */
    private void notifyMatrixChanged() {
        updateContentRect(matrix);
        if (listener != null) {
            if (displayMatrix == null) {
                displayMatrix = new Matrix();
            }
            displayMatrix.set(matrix);
            listener.onMatrixChanged(displayMatrix);
        }
    }

    /**
     * Builds bounds from the mapped centre and the scaled initial size rather than mapping the
     * corners. For example, 100x50 at scale 2 with rotation 90 becomes 100 wide and 200 tall
     * around the centre; any rotation that is not a multiple of 180 swaps the sides.
     */
    private void updateContentRect(Matrix matrix) {
        // calculate mapping
        matrix.mapPoints(mappedCenter, initCenter);
        float w = initWidth * scale;
        float h = initHeight * scale;
        // swap for rotational matrix
        if (rotation % 180 != 0) {
            final float tmp = w;
            //noinspection SuspiciousNameCombination
            w = h;
            h = tmp;
        }
        float mc_x = mappedCenter[0];
        float mc_y = mappedCenter[1];
        contentRect.set(mc_x - w / 2, mc_y - h / 2, mc_x + w / 2, mc_y + h / 2);
        if (mode.equalsIgnoreCase("drawing")) {
            Logger.debug(getTag(), "w = " + w + ", w / 2f = " + w / 2f);
            Logger.verbose(getTag(), "update content rect: " + contentRect + ", center point: " + mc_x + "x" + mc_y);
        } else {
            Logger.verbose(getTag(), "update image content rect: " + contentRect + ", center point: " + mc_x + "x" + mc_y);
        }
    }

    private String getTag() {
        return "MatrixTransformer" + mode;
    }

    /**
     * Captures start centre and scale once so every frame interpolates to an absolute target;
     * without animation the final frame (fraction 1) is applied immediately.
     */
    private void animateTo(boolean translate, boolean zoom, float x, float y, float toScale, boolean isAnimated) {
        if (translate || zoom) {
            cancelAnimation();
            float fromX = mappedCenter[0];
            float fromY = mappedCenter[1];
            float dx = x - fromX;
            float dy = y - fromY;
            float currentScale = scale;
            float ds = toScale - currentScale;
            if (!isAnimated) {
                applyFrame(translate, zoom, 1, fromX, fromY, dx, dy, currentScale, ds, x, y);
            } else {
                // Runs over 300 ms; the end listener drops update listeners so a finished animator
                // stops calling back.
                animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(300);
                animator.addUpdateListener(animator -> onAnimationUpdate(translate, zoom, fromX, fromY, dx, dy, currentScale, ds, x, y, animator));
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        MatrixTransformer.this.animator.removeAllUpdateListeners();
                    }
                });
                animator.start();
            }
        }
    }

    private void onAnimationUpdate(boolean translate, boolean zoom, float fromX, float fromY, float dx, float dy, float currentScale, float ds, float x, float y, ValueAnimator animator) {
        applyFrame(translate, zoom, animator.getAnimatedFraction(), fromX, fromY, dx, dy, currentScale, ds, x, y);
    }

    /**
     * Translation is taken relative to the current mappedCenter, so each frame lands on the
     * interpolated position regardless of earlier frames. Zoom pivots on the target point, which
     * at fraction 1 is the content centre.
     */
    private void applyFrame(boolean translate, boolean zoom, float fraction, float fromX, float fromY, float dx, float dy, float currentScale, float ds, float x, float y) {
        if (translate) {
            // apply translation
            float frameX = fromX + dx * fraction;
            float frameY = fromY + dy * fraction;
            translateBy(frameX - mappedCenter[0], frameY - mappedCenter[1], false);
        }
        if (zoom) {
            // apply zoom
            float scaleNow = currentScale + ds * fraction;
            // Converts the absolute interpolated scale into a step. For example, from 1 to 2 at
            // fraction 0.5, scaleNow is 1.5; if scale is already 1.2 the step is 1.25.
            float s = scaleNow / scale;
            scaleAt(s, x, y, false);
        }
        // apply matrix
        notifyMatrixChanged();
    }

    /**
     * Receives the shared displayMatrix after every change.
     */
    interface OnMatrixChangedListener {
        void onMatrixChanged(Matrix matrix);
    }
}
