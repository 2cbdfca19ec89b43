/*
 * A ListView that re-applies its background and divider from theme attributes whenever setTheme is
 * called. The constructors that take attrs read both attribute ids through ThemeHelper. The
 * context-only constructor leaves them at -1, so no divider is themed. setTheme saves the divider
 * height, applies the background, swaps in the themed divider drawable, and then puts the height
 * back.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.zhihu.android.base.theme.ThemeHelper;
import com.zhihu.android.base.theme.Themeable;

public class ZHListView extends ListView implements Themeable {

    /**
     * Stays -1 when the view is built without an AttributeSet.
     */
    private int themeBackgroundAttr = -1;
    private int dividerAttr = -1;
    /**
     * Only carries the height across the setDivider call inside setTheme.
     */
    private int savedDividerHeight = 0;

    public ZHListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.themeBackgroundAttr = ThemeHelper.getBackgroundAttr(attrs);
        this.dividerAttr = ThemeHelper.getDividerAttr(attrs);
    }

    public ZHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.themeBackgroundAttr = ThemeHelper.getBackgroundAttr(attrs);
        this.dividerAttr = ThemeHelper.getDividerAttr(attrs);
    }

    public ZHListView(Context context) {
        super(context);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // setDivider changes the divider height, so it is restored afterwards
        this.savedDividerHeight = getDividerHeight();
        ThemeHelper.applyBackground(this, theme, this.themeBackgroundAttr);
        // Ids of 0 or less, including the -1 default, skip the divider step entirely.
        if (this.dividerAttr > 0) {
            // Resolves the one attribute against the new theme, so index 0 of arr is its drawable.
            TypedArray arr = theme.obtainStyledAttributes(new int[]{this.dividerAttr});
            ((ListView) getView()).setDivider(arr.getDrawable(0));
            // Returns the TypedArray to the framework; arr must not be read after this.
            arr.recycle();
        }
        setDividerHeight(this.savedDividerHeight);
    }

    @Override
    public View getView() {
        return this;
    }
}
