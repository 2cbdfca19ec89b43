/*
 * Overlays a movable, resizable crop rectangle on an image and draws its border, rule-of-thirds
 * grid and four corner thumbs. restrictBounds holds the on-screen image region. setRestrictBounds
 * and applyAspectRatio fit cropRect into it, and computeCropRect later maps cropRect from those
 * view coordinates into image pixels. In each gesture, the first onTouchGesture call picks a
 * corner or a move from the down position, and later calls resize or move cropRect inside
 * restrictBounds. onTouchRelease repairs an inverted rect before clearing that choice.
 */
package com.zhihu.android.picture.editor.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.IntDef;

import com.zhihu.daily.android.R;
import com.zhihu.android.picture.editor.shape.TransformableView;
import com.zhihu.android.picture.util.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class CropDrawingView extends TransformableView {

    /**
     * -1: not resolved yet, 0: no thumb (move), 1-4: corners clockwise from top-left.
     */
    @IntDef({-1, 0, 1, 2, 3, 4})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThumbIndex {
    }


    /**
     * Shared by all instances. Only indices 0-5 are filled, and getAspectValue unboxes the entry,
     * so any other index throws NullPointerException.
     */
    private static Map<Integer, Float> aspectRatios = new HashMap<>();
    /**
     * The static sizes are loaded by the first constructor that finds them still zero, then reused
     * by every later instance. thumbRadius also sets the minimum crop side and the corner hit
     * boxes.
     */
    private static int thumbRadius;

    private static int borderWidth;

    private static int gridLineWidth;

    private static int touchSlop;

    // aspect ratio index -> width / height, 0 means free-form
    static {
        aspectRatios.put(0, 0f);
        aspectRatios.put(1, 1f);
        aspectRatios.put(2, 3f / 4f);
        aspectRatios.put(3, 4f / 3f);
        aspectRatios.put(4, 9f / 16f);
        aspectRatios.put(5, 16f / 9f);
    }

    private Paint paint;

    /**
     * Scratch rect shared by resizeCrop, findThumbAt and computeCropRect; each overwrites it
     * before use.
     */
    private final RectF tempRect = new RectF();

    // -1: not resolved yet, 0: no thumb (move), 1-4: corners clockwise from top-left
    private @CropDrawingView.ThumbIndex
    int activeThumb = -1;

    private RectF restrictBounds; // defines the region of the image

    private RectF cropRect; // defines the actual crop rect

    /**
     * Snapshot taken by saveCropRect. An empty rect, its initial state, means no crop has been
     * saved.
     */
    private RectF backupRect;

    /**
     * Key into aspectRatios. 0 means free-form; any other value locks width/height in resizeCrop
     * and applyAspectRatio.
     */
    private int aspectRatioIndex = 0;

    private Rect tempBounds = new Rect();

    private Rect tempCrop = new Rect();

    public CropDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropRect = new RectF();
        restrictBounds = new RectF();
        backupRect = new RectF();
        paint = new Paint();

        if (!isInEditMode()) {
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);

            if (thumbRadius == 0) {
                thumbRadius = getResources().getDimensionPixelSize(R.dimen.picture_edit_crop_thumb_radius);
            }

            if (borderWidth == 0) {
                borderWidth = getResources().getDimensionPixelSize(R.dimen.picture_edit_crop_border_width);
            }

            if (gridLineWidth == 0) {
                gridLineWidth = getResources().getDimensionPixelSize(R.dimen.picture_edit_crop_grid_width);
            }

            if (CropDrawingView.touchSlop == 0) {
                CropDrawingView.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            }
        }
    }

    /**
     * Returns the thumb diameter, which equals the half-side of each corner hit box in
     * findThumbAt. It loads thumbRadius itself, so it works before any instance exists.
     */
    public static int getThumbTouchSize(Context context) {
        if (thumbRadius == 0) {
            thumbRadius = context.getResources().getDimensionPixelSize(R.dimen.picture_edit_crop_thumb_radius);
        }
        return thumbRadius * 2;
    }

    /**
     * With applyNow false only the index is stored; cropRect keeps its current shape until
     * applyAspectRatio runs.
     */
    public void setAspectRatio(final int aspectRatioIndex, boolean applyNow) {
        this.aspectRatioIndex = aspectRatioIndex;
        // getAspectValue runs even when applyNow is false, so a bad index fails here rather than
        // later.
        Logger.debug("CropDrawingView", "setting aspect ratio: " + getAspectValue(aspectRatioIndex));
        if (applyNow) {
            applyAspectRatio();
        }
    }

    public int getAspectRatioIndex() {
        return aspectRatioIndex;
    }

    public boolean hasSavedCrop() {
        return !backupRect.isEmpty();
    }

    public void saveCropRect() {
        backupRect.set(cropRect);
    }

    public void restoreCropRect() {
        if (!backupRect.isEmpty()) {
            cropRect.set(backupRect);
            invalidate();
        }
    }

    /**
     * Free-form resets cropRect to the whole restrictBounds. Otherwise it centers the largest rect
     * of the ratio: h reduces to width / ratio, and if that is too tall, height is capped and
     * width is derived from it. Example with 1000x800 bounds: 16:9 gives 1000x562.5 with a top
     * inset of 118.75, and 9:16 caps h 1777.8 to 800, giving width 450 with a left inset of 275.
     */
    public void applyAspectRatio() {
        if (aspectRatioIndex == 0) {
            cropRect.set(restrictBounds);
        } else {
            RectF r = restrictBounds;
            float ratio = getAspectValue(aspectRatioIndex);
            float h = r.width() / r.height() * r.height() / ratio;
            float adjustedHeight = Math.min(h, r.height());
            float adjustedWidth = adjustedHeight * ratio;
            float left = r.left + (r.width() - adjustedWidth) / 2f;
            float top = r.top + (r.height() - adjustedHeight) / 2f;
            cropRect.set(left, top, adjustedWidth + left, adjustedHeight + top);
        }

        invalidate();
    }

    public void setRestrictBounds(RectF bounds) {
        setRestrictBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * New bounds discard the current crop and refit it with the stored aspect index, so set the
     * index first if it should change.
     */
    public void setRestrictBounds(float left, float top, float right, float bottom) {
        restrictBounds.set(left, top, right, bottom);
        Logger.debug("CropDrawingView", "set restrictToSnapBounds rect: " + restrictBounds);
        applyAspectRatio();
        invalidate();
    }

    @Override
    public boolean isInteracting() {
        // Only a corner drag (1-4) counts as interacting; a move (0) and the idle state (-1) do
        // not.
        return activeThumb > 0;
    }

    @Override
    public void onTouchRelease() {
        super.onTouchRelease();

        // clampToThumb reads activeThumb, so it must run before the reset below.
        clampToThumb(cropRect);
        activeThumb = -1;
    }

    @Override
    public void onTouchGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, boolean isScrolled) {
        // The thumb is chosen once per gesture from the down event e1 and kept until release. A
        // drag that starts on a corner keeps resizing after the finger leaves the hit box.
        if (activeThumb == -1) {
            activeThumb = findThumbAt(e1.getX(), e1.getY());
            Logger.info("CropDrawingView", "thumb pressed: " + activeThumb + ", ratio: "
                    + getAspectValue(aspectRatioIndex));
        }

        // A move uses the incremental distance, while a resize uses the absolute finger position
        // e2.
        if (activeThumb == 0) {
            moveCrop(distanceX, distanceY);
        } else {
            resizeCrop(e2.getX(), e2.getY());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // draw thin outline first
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        canvas.drawRect(cropRect, paint);

        // grid
        float width = cropRect.width();
        float height = cropRect.height();
        // Example: a 300x240 crop at (0,0) gets horizontal lines at y 80 and 160 and vertical
        // lines at x 100 and 200.
        float horSpacing = height / 3f;
        float verSpacing = width / 3f;

        paint.setStrokeWidth(gridLineWidth);

        float cx = cropRect.left;
        float cy = cropRect.top + horSpacing;
        canvas.drawLine(cx, cy, cx + width, cy, paint);
        cy = cy + horSpacing;
        canvas.drawLine(cx, cy, cx + width, cy, paint);

        cx = cropRect.left + verSpacing;
        cy = cropRect.top;
        canvas.drawLine(cx, cy, cx, cy + height, paint);
        cx = cx + verSpacing;
        canvas.drawLine(cx, cy, cx, cy + height, paint);

        // draw filled thick circles on 4 corners to emphasize thumb positions
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cropRect.left, cropRect.top, thumbRadius, paint);
        canvas.drawCircle(cropRect.right, cropRect.top, thumbRadius, paint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, thumbRadius, paint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, thumbRadius, paint);
    }

    public boolean hasChanged() {
        // Exact float comparison. It is true after any move or resize, and also when a fixed ratio
        // fits a rect smaller than the bounds.
        return !cropRect.equals(restrictBounds);
    }

    /**
     * Scales cropRect proportionally from restrictBounds into an image of imageRect's size. Only
     * imageRect's width and height are used, so out is relative to the image's top-left. Example:
     * bounds (100,100,500,400), crop (200,175,400,325) and a 2000x1500 image give
     * (500,375,1500,1125).
     */
    public void computeCropRect(RectF imageRect, RectF out) {
        tempRect.set(cropRect);

        float restrictWidth = restrictBounds.width();
        float restrictHeight = restrictBounds.height();
        float cx = cropRect.left - restrictBounds.left;
        float cy = cropRect.top - restrictBounds.top;

        out.set(cx / restrictWidth * imageRect.width(), cy / restrictHeight * imageRect.height(),
                (cropRect.right - restrictBounds.left) / restrictWidth * imageRect.width(),
                (cropRect.bottom - restrictBounds.top) / restrictHeight * imageRect.height());

        Logger.debug("CropDrawingView", "getting crop rect: " + out);
    }

    /**
     * Each axis is tried and reverted on its own, so a move blocked by one edge still slides along
     * the other axis.
     */
    private void moveCrop(float distanceX, float distanceY) {
        cropRect.offset(distanceX, 0);
        if (!isWithinBounds(restrictBounds, cropRect)) {
            cropRect.offset(-distanceX, 0);
        }

        cropRect.offset(0, distanceY);
        if (!isWithinBounds(restrictBounds, cropRect)) {
            cropRect.offset(0, -distanceY);
        }

        invalidate();
    }

    /**
     * The test uses truncated integers, so overshoots under a pixel pass: a right edge of 500.7
     * against bounds 500.2 compares 500 with 500 and is accepted.
     */
    private boolean isWithinBounds(RectF bounds, RectF rect) {
        tempBounds.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        tempCrop.set((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        return tempBounds.contains(tempCrop);
    }

    /**
     * Builds a candidate in tempRect and copies it to cropRect only if it passes the checks below,
     * so a rejected touch leaves the crop unchanged. Free-form moves the dragged corner to the
     * finger. A fixed ratio keeps the opposite corner fixed and reads one axis: x for thumbs 1 and
     * 3, y for thumbs 2 and 4.
     */
    private void resizeCrop(float sx, float sy) {
        float aspect = getAspectValue(aspectRatioIndex);
        tempRect.set(cropRect);

        switch (activeThumb) {
            case 1: { // top-left
                if (aspectRatioIndex == 0) {
                    tempRect.left = sx;
                    tempRect.top = sy;
                    break;
                }

                // Example at 4:3 with right 500 and bottom 400: a touch at x 200 gives width 300
                // and height 225, so left becomes 200 and top 175. The touch's y is ignored.
                float dx = tempRect.right - sx;
                float dh = dx / aspect;
                tempRect.left = tempRect.right - dx;
                tempRect.top = tempRect.bottom - dh;
                break;
            }
            case 2: // top-right
                if (aspectRatioIndex == 0) {
                    tempRect.right = sx;
                    tempRect.top = sy;
                    break;
                }

                float dy = tempRect.bottom - sy;
                float dwr = dy * aspect;
                tempRect.right = tempRect.left + dwr;
                tempRect.top = tempRect.bottom - dy;
                break;
            case 3: // bottom-right
                if (aspectRatioIndex == 0) {
                    tempRect.right = sx;
                    tempRect.bottom = sy;
                    break;
                }

                float dx2 = sx - tempRect.left;
                float dh2 = dx2 / aspect;
                tempRect.right = tempRect.left + dx2;
                tempRect.bottom = tempRect.top + dh2;
                break;
            case 4: // bottom-left
                if (aspectRatioIndex == 0) {
                    tempRect.left = sx;
                    tempRect.bottom = sy;
                    break;
                }

                float dy2 = sy - tempRect.top;
                float dwr2 = dy2 * aspect;
                tempRect.left = tempRect.right - dwr2;
                tempRect.bottom = tempRect.top + dy2;
                break;
            default:
                break;
        }

        boolean changed = false;
        float minSize = getMinSize();

        // Sides not above minSize are dropped, which also rejects a corner dragged past the
        // opposite one.
        if (tempRect.width() > minSize && tempRect.height() > minSize) {
            clampToThumb(tempRect);

            // A fixed-ratio rect leaving the bounds is rejected whole, since trimming would break
            // the ratio. A ratio off by 0.0001 or more is also rejected.
            if (aspectRatioIndex != 0) {
                if (isWithinBounds(restrictBounds, tempRect)) {
                    float ratio = tempRect.width() / tempRect.height();
                    float expectedRatio = getAspectValue(aspectRatioIndex);
                    if (Math.abs(ratio - expectedRatio) < 0.0001) {
                        cropRect.set(tempRect);
                        changed = true;
                    }
                }
            } else {
                // Free-form candidates are trimmed to restrictBounds instead of being rejected.
                tempRect.intersect(restrictBounds);
                cropRect.set(tempRect);
                changed = true;
            }
        }

        if (changed) {
            invalidate();
        }
    }

    private float getAspectValue(int index) {
        return aspectRatios.get(index);
    }

    /**
     * Example: a 10 px radius gives a 40 px minimum side.
     */
    private float getMinSize() {
        return thumbRadius * 4f;
    }

    /**
     * Repairs crossed edges by placing the edge owned by the active thumb minSize away from the
     * opposite edge. Thumbs 1 and 4 own the left edge, 2 and 3 the right, 1 and 2 the top, 3 and 4
     * the bottom. With activeThumb 0 or -1 nothing changes.
     */
    private void clampToThumb(RectF outRect) {
        float minSize = getMinSize();

        if (outRect.left > outRect.right) {
            if (activeThumb == 1
                    || activeThumb == 4) {
                outRect.left = outRect.right - minSize;
            }
        }

        if (outRect.right < outRect.left) {
            if (activeThumb == 2
                    || activeThumb == 3) {
                outRect.right = outRect.left + minSize;
            }
        }

        if (outRect.top > outRect.bottom) {
            if (activeThumb == 2
                    || activeThumb == 1) {
                outRect.top = outRect.bottom - minSize;
            }
        }

        if (outRect.bottom < outRect.top) {
            if (activeThumb == 3
                    || activeThumb == 4) {
                outRect.bottom = outRect.top + minSize;
            }
        }
    }

    /**
     * Checks square hit boxes of side four radii around corners 1-4 in order and returns the first
     * hit, so an earlier corner wins where boxes overlap. Any other touch, even outside the rect,
     * returns 0 (move). Example: radius 10 and a top-left corner at (100,100) accept x and y from
     * 80 up to, but not including, 120.
     */
    private @CropDrawingView.ThumbIndex
    int findThumbAt(float ex, float ey) {
        float touchRadius = thumbRadius * 2f;
        tempRect.set(cropRect.left - touchRadius, cropRect.top - touchRadius,
                cropRect.left + touchRadius, cropRect.top + touchRadius);
        if (tempRect.contains(ex, ey)) {
            return 1;
        }

        tempRect.set(cropRect.right - touchRadius, cropRect.top - touchRadius,
                cropRect.right + touchRadius, cropRect.top + touchRadius);
        if (tempRect.contains(ex, ey)) {
            return 2;
        }

        tempRect.set(cropRect.right - touchRadius, cropRect.bottom - touchRadius,
                cropRect.right + touchRadius, cropRect.bottom + touchRadius);
        if (tempRect.contains(ex, ey)) {
            return 3;
        }

        tempRect.set(cropRect.left - touchRadius, cropRect.bottom - touchRadius,
                cropRect.left + touchRadius, cropRect.bottom + touchRadius);
        if (tempRect.contains(ex, ey)) {
            return 4;
        }

        return 0;
    }

}
