/*
 * Shows a Fresco image with a ZoomableController matrix applied while drawing, so pinch and drag
 * zoom the picture without reloading it. The image and view rectangles are pushed to the
 * controller when the final image is set and on every layout, and the image rectangle is emptied
 * when the image is released. Every touch event goes both to a tap detector, which forwards taps
 * to a replaceable listener, and to the controller. Setting a new controller moves the load
 * listener to it and resets the zoom.
 */
package com.zhihu.matisse.internal.ui.widget.fresco;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A Fresco drawee whose image can be pinch-zoomed and dragged. Taps go to the tap listener; a
 * single tap it does not take is a click.
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {
    /**
     * Reused rectangle, filled with where the hierarchy draws the fitted image before any zoom.
     */
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private final ZoomableController zoomableController = ZoomableController.newInstance();
    /**
     * Starts as a listener that handles nothing, so until setTapListener is called a single tap
     * becomes a click.
     */
    private GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener();
    private final GestureDetector tapDetector;

    private final BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            // Reads the drawn image rectangle as soon as the final image is in place.
            updateBounds();
        }

        @Override
        public void onRelease(String id) {
            // An empty rectangle tells the controller no image is loaded, so getImageBounds
            // returns null and position clamping stops.
            zoomableController.setImageBounds(new RectF());
        }
    };

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build());
        zoomableController.setListener(new ZoomableView.ZoomableListener() {
            @Override
            public void onTransformStart(Matrix pixelMatrix) {
            }

            @Override
            public void onTransformChange(Matrix pixelMatrix) {
                // Redraws on every matrix change; onDraw applies the new matrix.
                invalidate();
            }

            @Override
            public void onTransformEnd(Matrix pixelMatrix) {
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                tapListener.onDown(e);
                // Returning true makes the detector report the down event as handled, so the view
                // receives the rest of the gesture and double and confirmed single taps can be
                // detected.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return tapListener.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap that the tap listener does not take becomes a normal view click.
                return tapListener.onSingleTapConfirmed(e) || performClick();
            }
        });
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        this.tapListener = tapListener;
    }

    public ZoomableView getZoomableView() {
        return zoomableController;
    }

    @Override
    public void setController(DraweeController controller) {
        DraweeController old = getController();
        // The load listener moves from the old controller to the new one, so events from a
        // replaced controller no longer change the bounds.
        if (old instanceof AbstractDraweeController) {
            ((AbstractDraweeController) old).removeControllerListener(controllerListener);
        }
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).addControllerListener(controllerListener);
        }
        // A newly set image starts unzoomed.
        zoomableController.setMatrix(new Matrix());
        super.setController(controller);
    }

    private void updateBounds() {
        getHierarchy().getActualImageBounds(imageBounds);
        // View bounds are in the view's own coordinates, so the origin is 0, 0.
        viewBounds.set(0, 0, getWidth(), getHeight());
        zoomableController.setImageBounds(imageBounds);
        zoomableController.setViewBounds(viewBounds);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        // The zoom matrix is applied to the canvas around the normal draw and restored afterwards,
        // so later drawing is unaffected.
        canvas.concat(zoomableController.getMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean tapHandled = tapDetector.onTouchEvent(event);
        // Both detectors are called before the results are combined, so the zoom controller sees
        // every event even when the tap detector has handled it.
        boolean zoomHandled = zoomableController.onTouchEvent(event);
        return tapHandled || zoomHandled || super.onTouchEvent(event);
    }
}
