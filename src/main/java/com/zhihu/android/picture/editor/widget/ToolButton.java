/*
 * An image button that, when selected, paints a centred white rounded square behind its icon and
 * switches the icon tint from white to black. The square's side is the view height times scale,
 * which defaults to 0.6. The tint switch can be turned off with setTintEnabled. The corner radius
 * is loaded from resources once and shared by all instances.
 */
package com.zhihu.android.picture.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.zhihu.android.picture.PictureResources;

public class ToolButton extends AppCompatImageView {

    private Paint paint = new Paint();
    private RectF rect = new RectF();
    private boolean tintEnabled = true;
    private float scale = 0.6F;
    /**
     * Static cache filled by the first instance whose lookup finds it still zero.
     */
    private static int cornerRadius;


    public ToolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initPaint();
        }
    }

    private void initPaint() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);


        if (cornerRadius == 0) {
            cornerRadius = getContext().getResources().getDimensionPixelSize(PictureResources.Dimen.tool_button_corner_radius);
        }
    }

    /**
     * Does not invalidate, so the new size shows on the next draw.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isSelected()) {

            // Both sides of the square come from the height. For example, height 100, width 120
            // and scale 0.6 give a half size of 30 and a rect from (30, 20) to (90, 80).
            float halfScaledSize = getHeight() * scale / 2;

            float left = getWidth() / 2F - halfScaledSize;
            float top = getHeight() / 2F - halfScaledSize;
            float right = getWidth() / 2F + halfScaledSize;
            float bottom = getHeight() / 2F + halfScaledSize;

            rect.set(left, top, right, bottom);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        // The square is drawn before super, so the icon paints over it.
        super.onDraw(canvas);
    }

    @Override
    public void setSelected(boolean selected) {
        // Returning early on an unchanged state skips a needless tint reset.
        if (isSelected() == selected) {
            return;
        }
        super.setSelected(selected);

        if (tintEnabled) {
            // Selected gives a black icon that stands out on the white square; unselected gives
            // white.
            androidx.core.widget.ImageViewCompat.setImageTintList(this, ResourcesCompat.getColorStateList(getResources(), selected ? android.R.color.black : android.R.color.white, null));
        }
    }

    public void setTintEnabled(boolean enabled) {
        this.tintEnabled = enabled;
    }
}
