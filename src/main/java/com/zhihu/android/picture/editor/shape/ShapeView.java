/*
 * Draws rectangle, ellipse and arrow shapes that the user drags out with touch gestures. The first
 * gesture event creates a ShapeItem only if the down point lies inside clipRect; later events
 * resize its rect and move its end point, both kept within the clip area. onDraw paints the
 * history through the view matrix and the shape in progress without it, while export draws every
 * stroke without the matrix. Two shared paints are reconfigured per item in drawShape.
 */
package com.zhihu.android.picture.editor.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zhihu.daily.android.R;
import com.zhihu.android.picture.editor.shape.brush.Brush;
import com.zhihu.android.picture.editor.shape.brush.ColorBrush;
import com.zhihu.android.picture.editor.shape.item.ShapeItem;
import com.zhihu.android.picture.util.GeometryUtils;

public class ShapeView extends VisualDrawingView<ShapeItem> {
    /**
     * Static, so it is read from resources once and shared by every instance.
     */
    private static int handleSize;
    private Paint strokePaint;
    private Paint fillPaint;
    /**
     * Selects the type for new items; drawShape treats 0 as rectangle, 1 as ellipse and 2 as
     * arrow.
     */
    private int shapeType;
    private Path arrowPath;
    /**
     * clipRect inset by half the current stroke width, refreshed by updateClipRect.
     */
    private RectF strokeClipRect;

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();
        fillPaint = new Paint();
        shapeType = 0;
        strokeClipRect = new RectF();
        initPaints();

        if (handleSize == 0) {
            handleSize = context.getResources().getDimensionPixelSize(R.dimen.arrow_head_size);
        }
    }

    public void setShapeType(int type) {
        shapeType = type;
    }

    /**
     * Paint colours are taken from the brush only when it is a ColorBrush; drawShape overwrites
     * them per item anyway.
     */
    private void initPaints() {
        Brush brush = getBrush();
        if (brush instanceof ColorBrush) {
            int color = ((ColorBrush) brush).getColor();
            strokePaint.setColor(color);
            fillPaint.setColor(color);
        }
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void onTouchGesture(MotionEvent downEvent, MotionEvent currentEvent, float diffX, float diffY, boolean isTwoFingered) {
        // The first event of a drag creates the item and the following events reshape it.
        if (currentStroke == null) {
            float startX = downEvent.getX();
            float startY = downEvent.getY();
            // A drag starting outside clipRect creates nothing, and since currentStroke stays
            // null, later events of that drag are checked the same way.
            if (!clipRect.contains(startX, startY)) {
                return;
            }

            float endX = currentEvent.getX();
            float endY = currentEvent.getY();
            RectF temp = new RectF();
            computeRect(temp, startX, startY, endX, endY);
            ColorBrush brush = (ColorBrush) getBrush();
            currentStroke = new ShapeItem(temp, shapeType, brush.getColor());

            currentStroke.setStartPoint(startX, startY);
        } else {
            // Recomputed before computeRect so the intersection uses the item's own scaled stroke
            // width.
            updateClipRect(currentStroke);
            RectF rect = currentStroke.getRect();
            // Always measured from the down point, so dragging in any direction yields a
            // normalised rect.
            computeRect(rect, downEvent.getX(), downEvent.getY(), currentEvent.getX(), currentEvent.getY());
            updateEndPoint(currentEvent.getX(), currentEvent.getY());

            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isExporting()) {
            // exporting: draw all shapes without the view matrix
            for (ShapeItem item: strokes) {
                drawShape(item, canvas);
            }
        } else {
            // on screen: draw the history through the view matrix
            canvas.save();
            canvas.concat(matrix);

            // drawing history
            for (ShapeItem item : strokeHistory) {
                drawShape(item, canvas);
            }
            canvas.restore();

            // drawing current shape
            if (currentStroke != null) {
                drawShape(currentStroke, canvas);
            }
        }
    }

    /**
     * Clamps to clipRect, not the inset rect. For example, x = -5 with clipRect.left = 0 becomes
     * 0.
     */
    private void updateEndPoint(float x, float y) {
        float px = GeometryUtils.clamp(x, clipRect.left, clipRect.right); // correct point
        float py = GeometryUtils.clamp(y, clipRect.top, clipRect.bottom); // correct point
        currentStroke.setEndPoint(px, py);
    }

    /**
     * For example, a scaled stroke width of 8 insets each side by 4, keeping the whole stroke
     * inside clipRect.
     */
    private void updateClipRect(ShapeItem item) {
        float halfStrokeWidth = getScaledStrokeWidth(item.getScale()) / 2f;
        strokeClipRect.set(clipRect);
        strokeClipRect.inset(halfStrokeWidth, halfStrokeWidth);
    }

    /**
     * Orders the two corners. For example, (50, 80) and (10, 20) give half sizes 20 and 30, centre
     * (30, 50), and rect (10, 20, 50, 80); if it does not overlap strokeClipRect, RectF.intersect
     * leaves it unchanged.
     */
    private void computeRect(RectF temp, float x1, float y1, float x2, float y2) {
        float halfWidth = Math.abs(x2 - x1) / 2;
        float halfHeight = Math.abs(y2 - y1) / 2;
        float cx = Math.min(x1, x2) + halfWidth;
        float cy = Math.min(y1, y2) + halfHeight;
        temp.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        temp.intersect(strokeClipRect);
    }

    /**
     * Stroke width and colour are reset per item because the paints are shared across all items.
     */
    private void drawShape(ShapeItem item, Canvas canvas) {
        RectF rect = item.getRect();
        strokePaint.setStrokeWidth(getScaledStrokeWidth(item.getScale()));
        strokePaint.setColor(item.getColor());
        switch (item.getType()) {
            case 0: // rectangle
                canvas.drawRect(rect, strokePaint);
                break;
            case 1: // ellipse
                drawEllipseOrLine(canvas, rect);
                break;
            case 2: // arrow
                drawArrow(canvas, item);
                break;
            default:
                break;
        }
    }

    /**
     * Thin ovals become lines. With stroke width 5 the threshold is 10, so an 8x40 rect draws a
     * vertical line through its centre and a 40x8 rect a horizontal one; when both sides are at or
     * under the threshold, the vertical line is drawn.
     */
    private void drawEllipseOrLine(Canvas canvas, RectF rect) {
        float threshold = strokePaint.getStrokeWidth() * 2f;
        if (rect.width() > threshold && rect.height() > threshold) {
            canvas.drawOval(rect, strokePaint);
        } else if (rect.width() <= threshold){
            canvas.drawLine(rect.centerX(), rect.top, rect.centerX(), rect.bottom, strokePaint);
        } else {
            canvas.drawLine(rect.left, rect.centerY(), rect.right, rect.centerY(), strokePaint);
        }
    }

    private void drawArrow(Canvas canvas, ShapeItem item) {
        final float startX = item.getStartX();
        final float startY = item.getStartY();
        final float endX = item.getEndX();
        final float endY = item.getEndY();

        double r = GeometryUtils.distance(startX, startY, endX, endY);
        float dx = Math.abs(endX - startX);
        // Angle of the segment from the vertical axis; the direction cases below adjust it into
        // the correct quadrant.
        float rotateDegree = (float) Math.toDegrees(Math.asin(dx / r));
        switch (GeometryUtils.getDirection(startX, startY, endX, endY)) {
            case 1:
                rotateDegree = -rotateDegree;
                break;
            case 2:
                // nothing to do
                break;
            case 3:
                rotateDegree = 180 - rotateDegree;
                break;
            case 4:
                rotateDegree = 180 + rotateDegree;
                break;
            default:
                throw new IllegalArgumentException("Unknown direction");
        }
        // After translating to the end point and rotating, the start point lies at (0, -r), so the
        // shaft runs up the negative y axis.
        canvas.save();
        canvas.translate(endX, endY);
        canvas.rotate(rotateDegree);

        float strokeWidth = strokePaint.getStrokeWidth();
        // The shaft starts one stroke width short of the tip so it does not poke through the
        // arrowhead.
        canvas.drawLine(0, -strokeWidth, 0, (float) -r, strokePaint);

        if (arrowPath == null) {
            arrowPath = new Path();
            arrowPath.setFillType(Path.FillType.EVEN_ODD);
        } else {
            arrowPath.reset();
        }
        // For example, handleSize 24 at scale 2 gives w = 12 and h ≈ 10.4; using cos 30 makes an
        // equilateral head whose apex sits at the end point.
        float w = handleSize / item.getScale(); // actual width
        float h = (float) (w * Math.cos(Math.toRadians(30))); // actual height

        arrowPath.moveTo(0, 0);
        arrowPath.lineTo(-w / 2f, -h);
        arrowPath.rLineTo(w, 0);
        arrowPath.close();
        fillPaint.setColor(item.getColor());
        canvas.drawPath(arrowPath, fillPaint);

        canvas.restore();
    }
}
