/*
 * Stroke storage and undo for drawing overlays. Subclasses build currentStroke during a gesture.
 * On release a stroke with points gets drawMatrix, scale and rotation and is pushed onto
 * strokeHistory, and the listener hears whether undo is now possible. `strokes` holds strokes
 * handed back in by setStrokes or restoreStrokes and is what export draws. takeStrokes drains both
 * lists. drawToBitmap renders through the subclass's onDraw with the exporting flag raised.
 */
package com.zhihu.android.picture.editor.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zhihu.daily.android.R;
import com.zhihu.android.picture.editor.EditModeListener;
import com.zhihu.android.picture.editor.shape.brush.Brush;
import com.zhihu.android.picture.editor.shape.brush.ColorBrush;
import com.zhihu.android.picture.editor.shape.stroke.StrokeBase;
import com.zhihu.android.picture.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public abstract class VisualDrawingView<T extends StrokeBase> extends TransformableView {

    /**
     * Fallback returned by getBrush whenever no brush has been set.
     */
    private static Brush defaultBrush = new ColorBrush(0xFFD10669);

    private Brush brush;

    protected int strokeWidth;

    protected List<T> strokes = new ArrayList<>();

    /**
     * Undoable strokes, newest on top. undo pops one and clearHistory drops all of them.
     */
    protected Stack<T> strokeHistory = new Stack<>();

    protected T currentStroke;

    private EditModeListener historyListener;

    private boolean exporting;

    private float rotation;

    private float scale;

    public VisualDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.picture_paint_size);
    }

    @Override
    public boolean isInteracting() {
        return currentStroke != null;
    }

    @Override
    public void onTouchRelease() {
        if (currentStroke != null) {

            // An empty stroke is discarded silently, without touching history or notifying the
            // listener.
            if (currentStroke.hasPoints()) {
                currentStroke.setMatrix(drawMatrix);
                currentStroke.setScale(scale);
                currentStroke.setRotation(rotation);
                strokeHistory.push(currentStroke);

                if (historyListener != null) {
                    historyListener.onEditModeChanged(canUndo());
                }
            }

            currentStroke = null;
            invalidate();
        }
    }

    protected boolean isExporting() {
        return exporting;
    }

    public void clearHistory() {
        strokeHistory.clear();
        invalidate();
    }

    public void setStrokes(List<T> history) {
        strokes.clear();
        strokes.addAll(history);
    }

    public void restoreStrokes() {
        strokes.clear();
        strokes.addAll(strokeHistory);
        // Moves history into `strokes`, so those strokes leave the undo stack and become what
        // export draws.
        strokeHistory.clear();
    }

    /**
     * Committed strokes come first, then history oldest to newest, and both lists end empty.
     */
    public List<T> takeStrokes() {
        List<T> history = new ArrayList<>();
        history.addAll(strokes);
        history.addAll(strokeHistory);
        strokeHistory.clear();
        strokes.clear();
        return history;
    }

    public void undo() {
        if (!strokeHistory.empty()) {
            strokeHistory.pop();
            invalidate();
        }
    }

    public boolean canUndo() {
        return !strokeHistory.empty();
    }

    public boolean hasStrokes() {
        return !strokes.isEmpty() || !strokeHistory.isEmpty();
    }

    /**
     * Scales by the larger of the bitmap/view ratios, then shifts by r's top-left so r lands at
     * the bitmap origin. Example: a 1080x1920 view into a 2160x3000 bitmap gives ratios 2 and
     * 1.5625, so it scales by 2.
     */
    public void drawToBitmap(Bitmap bitmap, RectF r) {
        exporting = true;
        float scaleX = bitmap.getWidth() * 1f / getWidth() * 1f;
        float scaleY = bitmap.getHeight() * 1f / getHeight() * 1f;

        float scale = Math.max(scaleX, scaleY);
        Logger.debug("VisualDrawingView", "drawing to bitmap, scale: " + scale + ", r: " + r);

        Canvas c = new Canvas(bitmap);
        c.save();
        c.scale(scale, scale);
        c.translate(-r.left, -r.top);
        draw(c);
        c.restore();

        exporting = false;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    protected float getScaledStrokeWidth(float scale) {
        // The scale is set by setScale and stamped on strokes at release. A scale of 0 divides by
        // zero.
        return strokeWidth / scale;
    }

    public void setBrush(Brush brush) {
        this.brush = brush;
        Logger.debug("VisualDrawingView", "set brush: " + brush);
    }

    public Brush getBrush() {
        return brush == null ? defaultBrush : brush;
    }

    public boolean hasBrush() {
        return brush != null;
    }

    public void setHistoryListener(EditModeListener listener) {
        this.historyListener = listener;
    }

    public void setImageRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getImageRotation() {
        return rotation;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

}
