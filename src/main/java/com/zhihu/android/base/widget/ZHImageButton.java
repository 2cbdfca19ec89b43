/*
 * An AppCompatImageButton whose image is tinted from the style helper's tint list and which takes
 * part in theme switching. Construction applies attributes and then tints. setImageResource
 * records the id and retints, and drawableStateChanged retints so the color follows pressed,
 * focused and other states. resetStyle reapplies the style, reloads the resolved image resource,
 * retints and refreshes.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res.AttrIds;
import com.zhihu.android.widget.Res.DefaultStyles;

public class ZHImageButton extends androidx.appcompat.widget.AppCompatImageButton implements ThemeAware {

    TextStyleHelper styleHelper = null;

    public ZHImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }

        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
        updateTint();
    }

    public ZHImageButton(Context context, AttributeSet attrs) {
        // Defaults to the imageButtonStyle theme attribute, so buttons inflated from XML pick up
        // the theme's button style.
        this(context, attrs, DefaultStyles.imageButtonStyle);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        getStyleHelper().setExplicitValue(AttrIds.imageResource, resId);
        updateTint();
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setExplicitValue(AttrIds.background, resid);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateTint();
    }

    protected void updateTint() {
        ResolvedAttr tintAttr = getStyleHelper().getTintList();
        // When the tint list does not resolve, the drawable is left as it is.
        if (tintAttr.resolved) {
            ColorStateList tintList = (ColorStateList) tintAttr.value;
            // Picks the color for the current drawable state and falls back to 0 when no entry
            // matches. With SRC_IN a color of 0 makes the drawable fully transparent.
            int tintColor = tintList.getColorForState(getDrawableState(), 0);
            Drawable drawable = getDrawable();
            if (drawable != null) {
                drawable.mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void resetStyle() {
        getStyleHelper().applyStyle();
        int imageResource = getStyleHelper().resolveAttr(AttrIds.imageResource);
        // Only a resolved id above 0 reloads the image. setImageResource then records the id and
        // retints, and updateTint runs once more below.
        if (imageResource > 0) {
            setImageResource(imageResource);
        }
        updateTint();
        getStyleHelper().refresh();
    }

    public TextStyleHelper getStyleHelper() {
        if (styleHelper == null) {
            styleHelper = new TextStyleHelper(this);
        }
        return styleHelper;
    }
}
