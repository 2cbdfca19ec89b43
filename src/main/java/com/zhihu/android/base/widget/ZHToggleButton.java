/*
 * ToggleButton that joins theme switching through a TextStyleHelper created on first use.
 * Background and text appearance ids set through the setters are recorded as explicit values.
 * resetStyle reapplies only the text appearance and then refreshes. Edit mode skips the helper
 * styling.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHToggleButton extends ToggleButton implements ThemeAware {
    TextStyleHelper helper = null;

    public ZHToggleButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            return;
        }
        getHelper().applyWithStyle(attributeSet, 0);
    }

    @Override // android.view.View
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getHelper().setExplicitValue(Res.AttrIds.background, resid);
    }

    @Override // android.widget.TextView
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        getHelper().setExplicitValue(Res.AttrIds.textAppearance, resId);
    }

    @Override // android.widget.TextView
    public void setTextAppearance(int resId) {
        // Sends the one-argument form through the two-argument one, so the id is recorded in a
        // single place.
        setTextAppearance(getContext(), resId);
    }

    @Override // com.zhihu.android.base.view.ThemeAware
    public void resetStyle() {
        // Calls applyTextAppearance rather than applyStyle, which the other widgets here call.
        getHelper().applyTextAppearance();
        getHelper().refresh();
    }

    public TextStyleHelper getHelper() {
        if (this.helper == null) {
            this.helper = new TextStyleHelper(this);
        }
        return this.helper;
    }
}
