/*
 * A SwitchCompat that joins app theming and recolors its thumb and track from theme colors. A
 * theme change first reapplies the helper's style. applyTint then resolves a switch style, or the
 * general theme style, reads checked, unchecked and foreground colors from it and installs
 * state-based tint lists, after which the helper refreshes. It also reports itself as shown when
 * placed in a preference widget frame.
 */
package com.zhihu.android.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHSwitch extends SwitchCompat implements ThemeAware {

    TextStyleHelper themeHelper = null;

    public ZHSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, Res.DefaultStyles.switchStyle);
    }

    public ZHSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode()) {
            return;
        }

        getThemeHelper().applyWithStyle(attrs, defStyle);
    }

    @Override
    public boolean isShown() {
        // always counts as shown inside a preference's widget frame
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            // Only the direct parent's id is checked; deeper nesting falls through to the platform
            // visibility check.
            if (parentGroup.getId() == android.R.id.widget_frame) {
                return true;
            }
        }
        return super.isShown();
    }

    @Override
    public void onThemeChanged() {
        getThemeHelper().applyStyle();
        applyTint();
        getThemeHelper().refresh();
    }

    @SuppressLint("PrivateResource")
    private void applyTint() {
        int styleResId = getThemeHelper().resolveAttr(Res.AttrIds.switchThemeStyle);
        // A non-positive id means the switch-specific style attribute did not resolve, so the
        // general theme style is tried; if neither resolves, tinting is skipped.
        if (styleResId <= 0) {
            styleResId = getThemeHelper().resolveAttr(Res.AttrIds.themeStyle);
        }
        if (styleResId > 0) {
            int[] attrs = {
                    Res.DefaultStyles.switchCheckedColor,
                    Res.DefaultStyles.switchUncheckedColor,
                    android.R.attr.colorForeground
            };
            TypedArray ta = getContext().obtainStyledAttributes(styleResId, attrs);

            try {
                // Indices follow the attrs array order; an absent color reads as 0, which is fully
                // transparent.
                int colorControlActivated = ta.getColor(0, 0);
                int colorControlActivatedNormal = ta.getColor(1, 0);
                int colorControlNormal = ta.getColor(2, 0);
                int colorControlDisabled = colorControlNormal;

                // ColorStateList uses the first matching row, so a disabled switch takes the
                // foreground color whether checked or not, and an enabled one picks by checked
                // state.
                int[][] states = new int[][]{
                        {-android.R.attr.state_enabled},
                        {-android.R.attr.state_checked},
                        {android.R.attr.state_checked}
                };

                int[] thumbColors = new int[]{
                        colorControlDisabled,
                        colorControlActivatedNormal,
                        colorControlActivated
                };

                isChecked();
                // Tracks reuse the thumb colors at 30% alpha, except that the unchecked row uses
                // the foreground color rather than the unchecked color.
                int[] trackColors = new int[]{
                        blendAlpha(colorControlNormal, 0.3f),
                        blendAlpha(colorControlNormal, 0.3f),
                        blendAlpha(colorControlActivated, 0.3f)
                };

                // Each drawable is wrapped for tinting and given the current drawable state before
                // its tint list is set.
                Drawable thumbDrawable = DrawableCompat.wrap(getThumbDrawable());
                thumbDrawable.setState(getDrawableState());
                DrawableCompat.setTintList(thumbDrawable, new ColorStateList(states, thumbColors));

                Drawable trackDrawable = DrawableCompat.wrap(getTrackDrawable());
                trackDrawable.setState(getDrawableState());
                DrawableCompat.setTintList(trackDrawable, new ColorStateList(states, trackColors));
            } finally {
                // Runs even if tinting throws, so the TypedArray is always returned.
                ta.recycle();
            }
        }
    }

    /**
     * Scales only the alpha: alpha 255 with factor 0.3 gives round(76.5) = 77, which is passed
     * with the color to ColorUtils.setAlphaComponent.
     */
    private int blendAlpha(int color, float factor) {
        return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * factor));
    }

    public TextStyleHelper getThemeHelper() {
        if (themeHelper == null) {
            themeHelper = new TextStyleHelper(this);
        }
        return themeHelper;
    }
}
