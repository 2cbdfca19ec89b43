/*
 * Draws a selection circle that holds two separate states: a boolean for plain mode and a number
 * for countable mode. isChecked chooses which state counts according to countable. onDraw fills
 * the circle when checked and writes the number in countable mode, then always draws the white
 * ring on top. setChecked and setCheckedNum invalidate so the next frame shows the change;
 * setCountable does not, and takes effect on the next redraw.
 */
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check mark: empty when unchecked, filled when checked, or filled with the item's number
 * in countable mode.
 */
public class CheckView extends View {
    /**
     * Marks "no number" in countable mode. Any other value, including 0, makes isChecked return
     * true there.
     */
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean countable;
    private boolean checked;
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * density);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setColor(0xFF0084FF);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /**
     * UNCHECKED (Integer.MIN_VALUE) clears the number.
     */
    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled views are drawn at half opacity, so a full selection greys out the cells that
        // cannot be checked.
        setAlpha(enabled ? 1f : 0.5f);
    }

    public boolean isChecked() {
        return countable ? checkedNum != UNCHECKED : checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole stroke width is subtracted from the radius so the ring stays inside the view.
        // For example, a 48 px view with a 2 dp stroke at density 2 gives a radius of 24 - 4 = 20
        // px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokePaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (isChecked()) {
            canvas.drawCircle(cx, cy, radius, fillPaint);
            if (countable) {
                // Ascent is negative and descent positive, so subtracting half their sum lowers
                // the baseline enough to centre the digits vertically on cy.
                canvas.drawText(String.valueOf(checkedNum), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
        // Drawn after the fill so the ring sits on top of it in both states.
        canvas.drawCircle(cx, cy, radius, strokePaint);
    }
}
