/*
 * Holds one shape's bounding rect, type and color plus a start and end point that follow a drag;
 * setStartPoint puts both points on the touch and setEndPoint moves only the end, so hasPoints
 * stays false until the end has moved away from the start.
 */
package com.zhihu.android.picture.editor.shape.item;

import android.graphics.RectF;

import com.zhihu.android.picture.editor.shape.stroke.StrokeBase;

/**
 * A drawn shape: type 0 rectangle, 1 ellipse, 2 arrow from the start point to the end point.
 */
public class ShapeItem extends StrokeBase {
    /**
     * The caller's RectF is stored as given, not copied.
     */
    private final RectF rect;

    private final int type;

    private final int color;

    private float startX;

    private float startY;

    private float endX;

    private float endY;

    public ShapeItem(RectF rect, int type, int color) {
        this.rect = rect;
        this.type = type;
        this.color = color;
    }

    public RectF getRect() {
        return rect;
    }

    public int getType() {
        return type;
    }

    public int getColor() {
        return color;
    }

    /**
     * Resetting the end as well makes a fresh press a zero-length shape that hasPoints reports as
     * empty.
     */
    public void setStartPoint(float x, float y) {
        startX = x;
        startY = y;
        endX = x;
        endY = y;
    }

    public void setEndPoint(float x, float y) {
        endX = x;
        endY = y;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    @Override
    public boolean hasPoints() {
        // True once either coordinate differs: a drag from (10,10) to (10,30) counts, a press that
        // never moves does not.
        return startX != endX || startY != endY;
    }
}
