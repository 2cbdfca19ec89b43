/*
 * Keeps a ColorStateList and turns it into a color filter on the wrapped drawable. The filter is
 * applied whenever the list is set or the drawable state changes.
 */
package com.zhihu.android.base.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

/**
 * Wraps a drawable and tints it with the color a ColorStateList gives for the current state.
 * A null list leaves the wrapped drawable untinted.
 */
public class TintDrawable extends DrawableWrapper {
    private ColorStateList tintColor;

    public TintDrawable(Drawable drawable) {
        // Mutating first stops the color filter from reaching other drawables that share the same
        // constant state.
        super(drawable.mutate());
    }

    public void setTintColor(ColorStateList tintColor) {
        this.tintColor = tintColor;
        // Applied right away with the current state, so the new tint shows without waiting for a
        // state change.
        applyTintColor(getState());
    }

    @Override
    public boolean isStateful() {
        // Reporting stateful when the list is stateful makes the view pass its state changes on to
        // this drawable.
        return (tintColor != null && tintColor.isStateful()) || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean changed = super.onStateChange(state);
        // The wrapped drawable gets the new state first. applyTintColor always returns true, so
        // every state change is reported as a change.
        return applyTintColor(state) || changed;
    }

    private boolean applyTintColor(int[] state) {
        Drawable wrapped = getWrappedDrawable();
        if (tintColor == null) {
            wrapped.clearColorFilter();
        } else {
            // States that the list does not cover use its default color. SRC_IN paints the tint
            // over the drawable's own shape.
            wrapped.setColorFilter(tintColor.getColorForState(state, tintColor.getDefaultColor()), PorterDuff.Mode.SRC_IN);
        }
        invalidateSelf();
        return true;
    }
}
