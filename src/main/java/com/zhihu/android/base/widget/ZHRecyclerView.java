/*
 * A RecyclerView that takes part in app theming and lets layouts turn off the fading edge on each
 * side. The constructor applies the theme helper's style and reads four per-edge fade flags. Each
 * fading-edge strength getter returns the platform value only when its flag and that axis's fading
 * are both on. On a theme change it empties the recycler's scrap, cached views and shared pool. It
 * then reapplies style, redraws item decorations and refreshes through the same lazily created
 * helper.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.android.base.ThemeManager;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ZHRecyclerView extends RecyclerView implements ThemeAware {

    /**
     * Created on demand by getThemeHelper. The explicit null initializer runs after the superclass
     * constructor returns, so a helper created from an override during super() would be replaced
     * on the next call.
     */
    TextStyleHelper themeHelper = null;

    private boolean fadeTop = true;
    private boolean fadeBottom = true;
    private boolean fadeLeft = true;
    private boolean fadeRight = true;

    public ZHRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZHRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In layout previews the theme helper is skipped and all four fade flags keep their
        // default true.
        if (isInEditMode()) {
            return;
        }

        getThemeHelper().applyWithStyle(attrs, defStyle);

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, Res.AttrIds.recyclerView);
            fadeTop = arr.getBoolean(Res.AttrIds.recyclerViewFadeTop, true);
            fadeBottom = arr.getBoolean(Res.AttrIds.recyclerViewFadeBottom, true);
            fadeLeft = arr.getBoolean(Res.AttrIds.recyclerViewFadeLeft, true);
            fadeRight = arr.getBoolean(Res.AttrIds.recyclerViewFadeRight, true);
            arr.recycle();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        getThemeHelper().setExplicitValue(Res.AttrIds.background, resId);
    }

    @Override
    public void onThemeChanged() {
        // call internal methods of mRecycler reflectively; failures are only reported
        try {
            Field rec = RecyclerView.class.getDeclaredField("mRecycler");
            rec.setAccessible(true);
            Method recyclerMethod = RecyclerView.Recycler.class.getDeclaredMethod("clearScrap");
            recyclerMethod.setAccessible(true);
            recyclerMethod.invoke(rec.get(this));
        } catch (Exception e) {
            ThemeManager.handleError(e);
        }

        try {
            Field rec = RecyclerView.class.getDeclaredField("mRecycler");
            rec.setAccessible(true);
            Method recyclerMethod = RecyclerView.Recycler.class.getDeclaredMethod("recycleAndClearCachedViews");
            recyclerMethod.setAccessible(true);
            recyclerMethod.invoke(rec.get(this));
        } catch (Exception e) {
            ThemeManager.handleError(e);
        }

        // Once scrap, cached views and the shared pool are emptied, views kept there from the old
        // theme cannot be handed back out, so later binds need freshly created views.
        getRecycledViewPool().clear();

        // general theme framework
        getThemeHelper().applyStyle();
        invalidateItemDecorations();
        getThemeHelper().refresh();
    }


    public TextStyleHelper getThemeHelper() {
        if (themeHelper == null) {
            themeHelper = new TextStyleHelper(this);
        }
        return themeHelper;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // Each edge fades only if its flag is set and fading is enabled on that axis; otherwise 0
        // removes the fade on that side.
        if (fadeTop && isVerticalFadingEdgeEnabled()) {
            return super.getTopFadingEdgeStrength();
        }
        return 0f;
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        if (fadeBottom && isVerticalFadingEdgeEnabled()) {
            return super.getBottomFadingEdgeStrength();
        }
        return 0f;
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        if (fadeLeft && isHorizontalFadingEdgeEnabled()) {
            return super.getLeftFadingEdgeStrength();
        }
        return 0f;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        if (fadeRight && isHorizontalFadingEdgeEnabled()) {
            return super.getRightFadingEdgeStrength();
        }
        return 0f;
    }
}
