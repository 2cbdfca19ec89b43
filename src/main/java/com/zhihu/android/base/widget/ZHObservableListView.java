/*
 * ObservableListView that joins theme switching through a TextStyleHelper created on first use.
 * Background and divider resources are recorded as explicit values so that a restyle can resolve
 * them again. resetStyle clears the list's recycled item views, reapplies the style, sets the
 * divider again when a positive id resolves and then refreshes. Edit mode skips the helper
 * styling.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ZHObservableListView extends ObservableListView implements ThemeAware {
    TextStyleHelper helper = null;

    public ZHObservableListView(Context context, AttributeSet attributeSet) {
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

    /**
     * Records the id first, so the drawable is resolved through the helper's current style; null
     * is the fallback when nothing resolves.
     */
    public void applyDividerResource(int resId) {
        getHelper().setExplicitValue(Res.AttrIds.divider, resId);
        super.setDivider(getHelper().getDrawable(Res.AttrIds.divider, (Drawable) null));
    }

    @Override // com.zhihu.android.base.view.ThemeAware
    public void resetStyle() {
        // Clear the list's recycled views through reflection; failures are ignored
        try {
            // Clearing the scrap views means rows are built again from the adapter after the
            // restyle instead of being reused as they were.
            Field declaredField = AbsListView.class.getDeclaredField("mRecycler");
            declaredField.setAccessible(true);
            // Uses framework-internal names; if they are missing, the exception is swallowed, and
            // the restyle below still runs.
            Method declaredMethod = Class.forName("android.widget.AbsListView$RecycleBin").getDeclaredMethod("clear", new Class[0]);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(declaredField.get(this), new Object[0]);
        } catch (Exception unused) {
        }
        getHelper().applyStyle();
        int divider = getHelper().resolveAttr(Res.AttrIds.divider);
        // Only a positive id is applied, which also records it again as the explicit divider.
        if (divider > 0) {
            applyDividerResource(divider);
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
