/*
 * CollapsingToolbarLayout that joins theme switching through a TextStyleHelper created on first
 * use. The background and content-scrim setters record their resource ids with the helper as
 * explicit values. resetStyle reapplies the helper's style, resolves the content scrim again, sets
 * it when one is found and then refreshes. In edit mode the constructor skips all helper styling.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHCollapsingToolbarLayout extends CollapsingToolbarLayout implements ThemeAware {
    TextStyleHelper helper;

    public ZHCollapsingToolbarLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZHCollapsingToolbarLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Runs after the superclass constructor, so any helper created during that constructor is
        // discarded, and getHelper builds a new one below.
        this.helper = null;
        if (isInEditMode()) {
            return;
        }
        getHelper().applyWithStyle(attributeSet, defStyleAttr);
    }

    @Override // android.view.View
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getHelper().setExplicitValue(Res.AttrIds.background, resid);
    }

    @Override // com.google.android.material.appbar.CollapsingToolbarLayout
    public void setContentScrimResource(int resId) {
        super.setContentScrimResource(resId);
        getHelper().setExplicitValue(Res.AttrIds.contentScrim, resId);
    }

    @Override // com.zhihu.android.base.view.ThemeAware
    public void resetStyle() {
        getHelper().applyStyle();
        int contentScrim = getHelper().resolveAttr(Res.AttrIds.contentScrim);
        // Only a positive resolved id replaces the scrim; 0 or below leaves the current scrim as
        // it is.
        if (contentScrim > 0) {
            setContentScrimResource(contentScrim);
        }
        getHelper().refresh();
    }

    /**
     * Creates the helper on first use, so setters called before the constructor body finishes
     * still find one.
     */
    public TextStyleHelper getHelper() {
        if (this.helper == null) {
            this.helper = new TextStyleHelper(this);
        }
        return this.helper;
    }
}
