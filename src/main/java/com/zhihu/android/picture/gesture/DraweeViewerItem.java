/*
 * Shows an image item in a Fresco SimpleDraweeView and turns vertical drags into a swipe-away
 * gesture. The constructor builds the view and then runs load(), which requests a WebP form of the
 * item URL and reports the final image or a failure to the viewer callback. onTouch passes every
 * event to the shared long-press detector and records the down point. It locks each gesture as
 * vertical or horizontal and moves the view by a damped offset while dragging. On release it
 * either slides the view out or animates it back.
 */
package com.zhihu.android.picture.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.base.util.ScreenUtils;
import com.zhihu.android.picture.util.PictureUrlUtils;
import com.zhihu.android.picture.viewer.ImageViewerItem;
import com.zhihu.android.picture.viewer.ImageViewerItemFragment;

public class DraweeViewerItem extends BaseViewerItem implements View.OnTouchListener {

    /**
     * Finger travel in pixels (48dp) that picks slide-out on release; it is also the unit of the
     * damped drag formula.
     */
    private final int dismissDistance;
    private int touchSlop;
    private SimpleDraweeView draweeView;
    private PointF startPoint;
    /**
     * 0 means undecided, 1 means a vertical drag is in progress, and 2 means a horizontal gesture.
     * Only ACTION_UP or ACTION_CANCEL puts it back to 0.
     */
    private int dragState = 0;
    //正在向哪边滑动
    private boolean dragDown = false;


    @SuppressLint("ClickableViewAccessibility")
    public DraweeViewerItem(Context context, ImageViewerAdapter.ImageItem item,
                            ImageViewerItem callback) {
        super(context, item, callback);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dismissDistance = ScreenUtils.dpToPixel(context, 48.0F);
        draweeView = new SimpleDraweeView(context);
        draweeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        draweeView.setOnClickListener(this::onViewClicked);
        draweeView.setOnTouchListener(this);
        // load() runs last because it sets the controller on draweeView, which must already exist.
        load();
    }

    private void onViewClicked(View view) {
        if (callback != null && callback.getCallback() != null) {
            callback.getCallback().onTap();
        }
    }

    @Override
    public View getView() {
        return draweeView;
    }

    @Override
    public void load() {
        // This WebP URL is also what onSuccess and onError receive, with true as the second
        // argument.
        String url = PictureUrlUtils.buildUrlWithFormat(item.getUrl(), PictureUrlUtils.ImageFormat.WEBP);
        DraweeController controller = ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url)).setAutoPlayAnimations(true))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (callback != null) {
                            callback.onSuccess(url, true);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        if (callback != null) {
                            callback.onError(url, true);
                        }
                    }
                })
                .build();
        draweeView.setController(controller);
    }

    @Override
    public boolean isReady() {
        // True only once a controller is set and it exposes an Animatable. A view with no
        // controller yet gives false.
        return draweeView.getController() != null && draweeView.getController().getAnimatable() != null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (callback == null || callback.getCallback() == null) {
            return false;
        }
        ImageViewerItemFragment.Callback viewerCallback = callback.getCallback();
        // Raw screen coordinates are used because the view's own translation during a drag would
        // shift view-local ones.
        float x = event.getRawX();
        float y = event.getRawY();
        // The detector sees every event, including the ones this listener goes on to consume.
        longPressDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPoint = new PointF(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release branch is chosen by vertical finger distance alone, whatever
                // dragState was. The slide direction comes from dragDown as stored by the last
                // vertical move.
                dragState = 0;
                // Past dismissDistance, the view fades and slides out by its full height and
                // onReset is called. Otherwise onDismiss is called and the view animates back to
                // full alpha and zero offset.
                if (Math.abs(y - startPoint.y) > dismissDistance) {
                    draweeView.animate()
                            .alpha(0)
                            .translationY(dragDown ? draweeView.getHeight() : -draweeView.getHeight())
                            .setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime))
                            .setInterpolator(new AccelerateInterpolator())
                            .setListener(null)
                            .start();
                    viewerCallback.onReset();
                } else {
                    viewerCallback.onDismiss();
                    draweeView.animate()
                            .alpha(1)
                            .translationY(0)
                            .setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime))
                            .start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                switch (dragState) {
                    case 0:
                        float deltaY = Math.abs(y - startPoint.y);
                        float deltaX = Math.abs(x - startPoint.x);
                        // Once horizontal movement dominates, the gesture locks to state 2, even
                        // inside the slop. Later moves are then consumed until the gesture ends.
                        if (deltaY < deltaX) {
                            dragState = 2;
                        } else if (deltaY > touchSlop) {
                            // Vertical wins only after passing touchSlop, and that first
                            // qualifying move is consumed.
                            dragState = 1;
                            return true;
                        }
                        break;
                    case 1:
                        float dragY = y - startPoint.y;
                        //方向向下
                        dragDown = dragY > 0;
                        // translationY = 有效距离 * （log((abs(dragY) / 有效距离) + 1）） * 阻力系数
                        float translateY = (float) Math.log10(Math.abs(dragY) / dismissDistance + 1.0F) * dismissDistance * 0.382f;
                        // The callback gets the unsigned damped offset, and the view gets it
                        // signed by direction.
                        viewerCallback.onDrag(dismissDistance, translateY);
                        draweeView.setTranslationY(dragDown ? translateY : -translateY);
                        break;
                    case 2:
                        // Horizontal gestures are consumed here, while ongoing vertical drags fall
                        // through to return false.
                        return true;
                }
                break;
        }
        // Returning false lets the view handle the event itself, which is how taps reach
        // onViewClicked.
        return false;
    }
}
