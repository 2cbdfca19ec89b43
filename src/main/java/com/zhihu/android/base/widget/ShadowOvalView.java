package com.zhihu.android.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.core.view.ViewCompat;

/**
 * Round image view with an oval background and a shadow. From API 21 the shadow comes from
 * elevation; below that, the shape draws it and the view grows to make room.
 */
public class ShadowOvalView extends ZHImageView {
    private Animation.AnimationListener animationListener;
    private int shadowRadius;

    public ShadowOvalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupBackground(-1);
    }

    private void setupBackground(int i) {
        ShapeDrawable shapeDrawable;
        float f = getContext().getResources().getDisplayMetrics().density;
        // Shadow offsets and radius scale with density. For example, at density 2.0, dy = (int)
        // 3.5 = 3, dx = 0 and shadowRadius = 7.
        int i2 = (int) (1.75f * f);
        int i3 = (int) (0.0f * f);
        this.shadowRadius = (int) (3.5f * f);
        if (updateTint()) {
            shapeDrawable = new ShapeDrawable(new OvalShape());
            // The elevation is 4dp, which is 8px at density 2.0.
            ViewCompat.setElevation(this, f * 4.0f);
        } else {
            // Without elevation support the shadow is drawn by the shape and its paint
            shapeDrawable = new ShapeDrawable(new ShadowOvalShape(this.shadowRadius));
            // Layer type 1 is the software layer, which the paint shadow layer needs in order to
            // be drawn.
            setLayerType(1, shapeDrawable.getPaint());
            shapeDrawable.getPaint().setShadowLayer(this.shadowRadius, i3, i2, 503316480);
            int i4 = this.shadowRadius;
            // Padding equal to the shadow radius on each side keeps the image inside the shadow
            // ring.
            setPadding(i4, i4, i4, i4);
        }
        // The fill color is set last, so both branches share it.
        shapeDrawable.getPaint().setColor(i);
        setBackgroundDrawable(shapeDrawable);
    }

    /**
     * Returns true only on API 21 or higher. Both setupBackground and onMeasure branch on it, so
     * they must agree.
     */
    private boolean updateTint() {
        return Build.VERSION.SDK_INT >= 21;
    }

    @Override // android.view.View
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        if (updateTint()) {
            return;
        }
        // Leave room for the drawn shadow on every side
        setMeasuredDimension(getMeasuredWidth() + (this.shadowRadius * 2), getMeasuredHeight() + (this.shadowRadius * 2));
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override // android.view.View
    public void setBackgroundColor(int i) {
        // Only recolors an oval background. Any other background is left as is, and super is never
        // called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(i);
        }
    }

    private class ShadowOvalShape extends OvalShape {
        private RadialGradient gradient;
        private Paint gradientPaint = new Paint();

        public ShadowOvalShape(int i) {
            // Writes the outer view's shadowRadius, not a field of the shape.
            ShadowOvalView.this.shadowRadius = i;
        }

        @Override // android.graphics.drawable.shapes.Shape
        public void draw(Canvas canvas, Paint paint) {
            int width = ShadowOvalView.this.getWidth();
            int height = ShadowOvalView.this.getHeight();
            // The gradient is built once, from the size at the first draw. Later size changes do
            // not move its centre or radius.
            if (this.gradient == null) {
                this.gradient = new RadialGradient(width / 2, height / 2, ShadowOvalView.this.shadowRadius, new int[]{1023410176, 0}, (float[]) null, Shader.TileMode.CLAMP);
                this.gradientPaint.setShader(this.gradient);
            }
            // The inner circle is inset by shadowRadius and the gradient ring fills the rest. For
            // example, width 100 and radius 7 gives inner radius 43 and outer radius 50. Beyond
            // the gradient radius, CLAMP repeats the edge color.
            float f = (width / 2) - ShadowOvalView.this.shadowRadius;
            canvas.drawCircle(width / 2, height / 2, ShadowOvalView.this.shadowRadius + f, this.gradientPaint);
            canvas.drawCircle(width / 2, height / 2, f, paint);
        }
    }
}
