/*
 * TextInputLayout that joins theme switching through a TextStyleHelper created on first use.
 * Background and hint text appearance ids set through the setters are recorded as explicit values.
 * resetStyle reapplies the style, resolves the hint appearance again and applies it when it is
 * positive, then refreshes. Edit mode skips the helper styling.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHTextInputLayout extends TextInputLayout implements ThemeAware {
    TextStyleHelper helper = null;

    public ZHTextInputLayout(Context context, AttributeSet attributeSet) {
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

    @Override // com.google.android.material.textfield.TextInputLayout
    public void setHintTextAppearance(int resId) {
        super.setHintTextAppearance(resId);
        getHelper().setExplicitValue(Res.AttrIds.hintTextAppearance, resId);
    }

    @Override // com.zhihu.android.base.view.ThemeAware
    public void resetStyle() {
        getHelper().applyStyle();
        int hintTextAppearance = getHelper().resolveAttr(Res.AttrIds.hintTextAppearance);
        // Goes back through setHintTextAppearance, so the resolved id is recorded as explicit
        // again; an id of 0 or below leaves the hint as it is.
        if (hintTextAppearance > 0) {
            setHintTextAppearance(hintTextAppearance);
        }
        getHelper().refresh();
    }

    public TextStyleHelper getHelper() {
        if (this.helper == null) {
            this.helper = new TextStyleHelper(this);
        }
        return this.helper;
    }
}
