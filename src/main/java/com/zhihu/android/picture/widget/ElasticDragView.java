/*
 * Image view that lets the user pull the picture up or down with damped, elastic motion, on top of
 * the pan and zoom of SubsamplingScaleImageView. onTouchEvent decides per event whether dragging
 * is allowed: the image must be ready, the scale at or below the threshold, and only one pointer
 * down. Allowed moves go to handleMove, which translates the view and reports the damped offset.
 * On release, animateBack either springs the view back to zero, reporting each frame, or calls
 * onRelease and leaves the view translated.
 */
package com.zhihu.android.picture.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zhihu.android.base.util.ScreenUtils;
import com.zhihu.android.picture.PictureResources;
import com.zhihu.android.picture.gesture.LongPressDetector;

import java.util.ArrayList;
import java.util.List;

public class ElasticDragView extends SubsamplingScaleImageView {
    /**
     * Set once a move in this gesture hits an image edge; it then forces a spring back on release.
     */
    private boolean blocked;
    private List<DragListener> listeners;
    private float maxOffset;
    private float resistance;
    private ObjectAnimator releaseAnimator;
    /**
     * With a value of 0 or below, the touch check compares against getMinScale() instead.
     */
    private float threshold = -1.0f;
    private float touchDownY;
    private float dragOffset;
    private boolean dragDown;
    private LongPressDetector gestureDetector;
    private PointF tempPoint = new PointF();
    /**
     * -1 means a single-pointer gesture, 0 that a second pointer went down, and 1 that a pointer
     * was lifted. Any value other than -1 suspends dragging and the spring back.
     */
    private int multiTouchState = -1;

    public interface DragListener {
        void onDrag(float maxOffset, float offset);

        void onRelease(boolean dragDown);
    }

    public ElasticDragView(Context context) {
        super(context);
        initAttributes(null);
    }

    private void initAttributes(AttributeSet attributeSet) {
        // The defaults are a 112dp maximum offset and 0.8 resistance. The threshold of 300 set
        // below allows dragging up to a scale of 3.
        this.maxOffset = ScreenUtils.dpToPixel(getContext(), 112.0f);
        this.resistance = 0.8f;
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, PictureResources.styleable.ElasticDragView);
            this.maxOffset = typedArray.getDimensionPixelOffset(PictureResources.styleable.ElasticDragView_maxOffset, (int) this.maxOffset);
            this.resistance = typedArray.getFloat(PictureResources.styleable.ElasticDragView_resistance, this.resistance);
            typedArray.recycle();
        }
        this.listeners = new ArrayList();
        setThreshold(300);
    }

    public void setGestureDetector(LongPressDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public void addListener(DragListener listener) {
        this.listeners.add(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }

    private void dispatchDrag(float offset) {
        for (DragListener listener : this.listeners) {
            listener.onDrag(this.maxOffset, offset);
        }
    }

    private void dispatchRelease() {
        for (DragListener listener : this.listeners) {
            listener.onRelease(this.dragDown);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are dropped on detach, so they must be added again if the view is reattached.
        clearListeners();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // Every touch reaches the long-press detector, so a detector has to be set before the view
        // receives events.
        this.gestureDetector.onTouchEvent(event);
        boolean canDrag = true;
        // Scales are compared as whole percentages rounded half up. With threshold 300, a scale of
        // 2.996 gives 300 against 30000 and counts.
        boolean isMinContent = ((int) ((getScale() * 100.0f) + 0.5f)) <= ((int) ((100.0f * (this.threshold <= 0.0f ? getMinScale() : this.threshold)) + 0.5f));
        if (!isReady() || !isMinContent) {
            canDrag = false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.multiTouchState = -1;
                if (canDrag) {
                    if (this.releaseAnimator != null && this.releaseAnimator.isRunning()) {
                        this.releaseAnimator.cancel();
                    }
                    this.touchDownY = event.getY();
                    this.dragOffset = 0.0f;
                    this.dragDown = false;
                    this.blocked = false;
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that had a second pointer ends without a spring back; only the
                // lifted-pointer state is reset.
                if (canDrag && this.multiTouchState == -1) {
                    animateBack();
                    break;
                } else if (this.multiTouchState == 1) {
                    this.multiTouchState = -1;
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (canDrag && this.multiTouchState == -1) {
                    handleMove(event);
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.multiTouchState = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                this.multiTouchState = 1;
                break;
        }
        return result;
    }

    private void handleMove(MotionEvent event) {
        float offset = event.getY() - this.touchDownY;
        // The direction comes from the offset of the current move event.
        boolean down = offset > 0.0f;
        // When the image can still pan in the drag direction, the move is left to the base view.
        // blocked then stays set for the rest of the gesture.
        if (isAtEdge(offset)) {
            this.blocked = true;
            return;
        }
        this.dragOffset = offset;
        this.dragDown = down;
        // Logarithmic damping so the view moves less the further it is dragged.
        float dampedOffset = ((float) Math.log10(Math.abs(this.dragOffset) / this.maxOffset + 1.0f)) * this.maxOffset * this.resistance;
        // With maxOffset 300 px and resistance 0.8, a 300 px drag gives log10(2)·240 ≈ 72 px, and
        // a 2700 px drag gives log10(10)·240 = 240 px. The sign is restored from the direction.
        setTranslationY(this.dragDown ? dampedOffset : -dampedOffset);
        // Listeners get the unsigned damped distance here, but the signed translation during the
        // spring-back.
        dispatchDrag(dampedOffset);
    }

    private void animateBack() {
        // Springs back if the drag was blocked, stayed within maxOffset of raw finger travel, or
        // has no listeners. Otherwise the listeners handle the release.
        if (this.blocked || Math.abs(this.dragOffset) <= this.maxOffset || this.listeners.isEmpty()) {
            if (this.releaseAnimator != null && this.releaseAnimator.isRunning()) {
                this.releaseAnimator.cancel();
            }
            this.releaseAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, new float[]{getTranslationY(), 0.0f});
            this.releaseAnimator.addUpdateListener(animation -> onAnimationUpdate(animation));
            this.releaseAnimator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            this.releaseAnimator.setInterpolator(PathInterpolatorCompat.create(0.4f, 0.0f, 0.2f, 1.0f));
            this.releaseAnimator.start();
            return;
        }
        dispatchRelease();
    }

    private void onAnimationUpdate(ValueAnimator value) {
        dispatchDrag(((Float) value.getAnimatedValue()).floatValue());
    }

    protected boolean isAtEdge(float offset) {
        boolean atEdge = false;
        // Maps the image's top-left source corner into view coordinates. With no mapping
        // available, the drag is never treated as being at an edge.
        PointF edge = sourceToViewCoord(0.0f, 0.0f, this.tempPoint);
        if (edge != null) {
            float scale = getScale();
            float intrinsicHeight = getSHeight();
            // When getAppliedOrientation() is not a multiple of 180, getSWidth() replaces getSHeight() as the height.
            if (getAppliedOrientation() % 180 != 0) {
                intrinsicHeight = getSWidth();
            }
            float y = edge.y;
            float extraY = intrinsicHeight * scale;
            // A down drag is at the edge while the image top lies above the view top. An up drag
            // is at the edge while the scaled bottom lies below the view bottom. For example, a
            // 2000 px source at scale 0.5 is 1000 px tall, so at y = 0 in a 900 px view an upward
            // drag is blocked.
            if (offset > 0.0f) {
                if (y < 0.0f) {
                    atEdge = true;
                }
                return atEdge;
            }
            if (extraY + y > getHeight()) {
                atEdge = true;
            }
            return atEdge;
        }
        return false;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setMaxOffset(int max) {
        this.maxOffset = max;
    }
}
