/*
 * An AppCompatImageView that tints its drawable from the style helper's tint list and takes part
 * in theme switching. Construction applies attributes and tints. setImageResource and setTintColor
 * record explicit values in the helper and retint, and drawableStateChanged retints on each state
 * change. resetStyle reapplies the style, reloads the resolved image resource, retints and
 * refreshes.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res.AttrIds;

public class ZHImageView extends AppCompatImageView implements ThemeAware {

    TextStyleHelper styleHelper = null;

    public ZHImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }

        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
        updateTint();
    }

    public ZHImageView(Context context, AttributeSet attrs) {
        // Passes 0, so no default style attribute from the theme is used.
        this(context, attrs, 0);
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

    public void setTintColor(int tintColor) {
        // Stored as an explicit value for both tint attributes, then applied at once instead of
        // waiting for the next state change.
        getStyleHelper().setExplicitValue(AttrIds.tintColor, tintColor);
        getStyleHelper().setExplicitValue(AttrIds.imageTint, tintColor);
        updateTint();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Retints on every drawable state change, so a tint list with pressed or selected colors
        // follows the view's state.
        updateTint();
    }

    private void updateTint() {
        ResolvedAttr tintAttr = getStyleHelper().getTintList();
        if (tintAttr.resolved) {
            ColorStateList tintList = (ColorStateList) tintAttr.value;
            // 0 is the fallback when no state matches. Since SRC_IN keeps the drawable's shape but
            // paints it in this color, 0 makes it fully transparent.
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
        // Only a resolved id above 0 reloads the image. That call records the id and retints
        // before the updateTint below.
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
