/*
 * Paints a circular background with a drop shadow behind the image. Where elevation is supported,
 * it uses a plain oval and a 4dp elevation. Otherwise it uses the inner ShadowOvalShape together
 * with a paint shadow layer, pads the content by the shadow radius and grows the measured size by
 * twice that radius on each axis. The shadow radius is set once during construction and read later
 * by onMeasure and by the shape's draw. Animation start and end callbacks are also passed on to
 * animationListener when it is not null.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.view.ViewCompat;

public class ShadowOvalView extends ZHImageView {
    private Animation.AnimationListener animationListener;
    /**
     * Shadow size in pixels (3.5dp), used for the padding, the measure growth and the gradient
     * radius on the path without elevation.
     */
    private int shadowRadius;

    public ShadowOvalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupBackground(Color.WHITE);
    }

    private void setupBackground(int color) {
        ShapeDrawable shapeDrawable;
        // The dp values become pixels truncated by the int casts, e.g. density 3.0 gives dy 5
        // (from 5.25), dx 0 and shadowRadius 10 (from 10.5).
        float density = getContext().getResources().getDisplayMetrics().density;
        int dy = (int) (1.75f * density);
        int dx = (int) (0.0f * density);
        this.shadowRadius = (int) (3.5f * density);
        if (supportsElevation()) {
            shapeDrawable = new ShapeDrawable(new OvalShape());
            // Elevation of 4dp lets the platform draw the shadow, so no padding or paint shadow is
            // set on this path.
            ViewCompat.setElevation(this, density * 4.0f);
        } else {
            // Without elevation support the shadow is drawn by the shape and its paint
            shapeDrawable = new ShapeDrawable(new ShadowOvalShape(this.shadowRadius));
            // The paint shadow layer needs the software layer in order to be drawn.
            setLayerType(View.LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());
            shapeDrawable.getPaint().setShadowLayer(this.shadowRadius, dx, dy, 503316480);
            // Equal padding keeps the image inside the inner circle and off the shadow band at
            // each edge.
            setPadding(this.shadowRadius, this.shadowRadius, this.shadowRadius, this.shadowRadius);
        }
        // Runs on both paths, so the fill color is set whichever shape was chosen.
        shapeDrawable.getPaint().setColor(color);
        setBackgroundDrawable(shapeDrawable);
    }

    private boolean supportsElevation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With elevation the measured size is kept as is; only the painted shadow needs the extra
        // space below.
        if (supportsElevation()) {
            return;
        }
        // Leave room for the drawn shadow on every side
        setMeasuredDimension(getMeasuredWidth() + (this.shadowRadius * 2), getMeasuredHeight() + (this.shadowRadius * 2));
    }

    /**
     * Calls the view's own animation hook first, then reports the view's current Animation to the
     * listener.
     */
    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(getAnimation());
        }
    }

    /**
     * Recolors the existing shape paint instead of replacing the drawable, so the oval and its
     * shadow stay; when the background is not a ShapeDrawable, the call changes nothing.
     */
    @Override // android.view.View
    public void setBackgroundColor(int color) {
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    /**
     * Oval that first fills a circle reaching half the view width with a radial gradient paint,
     * then draws the filled circle with the drawable's own paint inset by the shadow radius.
     */
    private class ShadowOvalShape extends OvalShape {
        private RadialGradient gradient;
        private Paint gradientPaint = new Paint();

        public ShadowOvalShape(int shadowRadius) {
            // Writes the radius into the enclosing view's field; the shape keeps no copy of its
            // own.
            ShadowOvalView.this.shadowRadius = shadowRadius;
        }

        @Override // android.graphics.drawable.shapes.Shape
        public void draw(Canvas canvas, Paint paint) {
            int width = ShadowOvalView.this.getWidth();
            int height = ShadowOvalView.this.getHeight();
            // The gradient is built on the first draw from the view size at that moment, and later
            // draws reuse it.
            if (this.gradient == null) {
                this.gradient = new RadialGradient(width / 2, height / 2, ShadowOvalView.this.shadowRadius, new int[]{1023410176, 0}, null, Shader.TileMode.CLAMP);
                this.gradientPaint.setShader(this.gradient);
            }
            // For width 54 and shadowRadius 7, innerRadius is 20, so the gradient circle has
            // radius 27 and the filled circle radius 20; the gradient itself spans 7px from the
            // center, and CLAMP extends its last color beyond that.
            float innerRadius = (width / 2) - ShadowOvalView.this.shadowRadius;
            canvas.drawCircle(width / 2, height / 2, ShadowOvalView.this.shadowRadius + innerRadius, this.gradientPaint);
            canvas.drawCircle(width / 2, height / 2, innerRadius, paint);
        }
    }
}
