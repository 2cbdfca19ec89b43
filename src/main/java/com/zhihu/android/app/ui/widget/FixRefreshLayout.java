/*
 * A SwipeRefreshLayout that keeps its spinner colours in step with the app theme, turns pulling
 * off while an AppBarLayout inside it is not fully expanded, and lets an optional ScrollCallback
 * watch touches and the start and stop of nested scrolls. When a nested scroll stops, it reaches
 * private SwipeRefreshLayout members through reflection to finish the spinner itself, and falls
 * back to the stock behaviour if any of that fails. Spinner colours are set in the constructor and
 * again on every theme change through applyColorScheme.
 */
package com.zhihu.android.app.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zhihu.android.base.ThemeManager;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.base.widget.TextStyleHelper;
import com.zhihu.daily.android.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FixRefreshLayout extends SwipeRefreshLayout implements AppBarLayout.OnOffsetChangedListener, ThemeAware {

    /**
     * Created lazily by getRefreshHelper, which the constructor calls, so it is set once
     * construction finishes.
     */
    TextStyleHelper refreshHelper = null;


    /**
     * Colours are applied first, then the helper reads the XML attributes.
     */
    public FixRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyColorScheme();
        getRefreshHelper().apply(attrs);
    }

    /**
     * Held only while attached, so the listener can be removed on detach.
     */
    private AppBarLayout appBarLayout;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // findViewById searches this view and its descendants, so only an app bar placed inside
        // this layout is found; without one, no listener is registered.
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
            // Cleared so that a later attach looks the view up again.
            appBarLayout = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only when the bar is fully expanded; for example, offset -40
        // (partly collapsed) disables it and 0 enables it again.
        setEnabled(verticalOffset == 0);
    }

    private ScrollCallback scrollCallback;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The callback sees an event only when the first child is a RecyclerView already at its
        // top, meaning it cannot scroll further up. It never changes whether this layout
        // intercepts, which stays super's decision.
        if (scrollCallback != null && getChildCount() > 0 && getChildAt(0) instanceof RecyclerView) {
            if (!getChildAt(0).canScrollVertically(-1)) {
                scrollCallback.handleTouch(event);
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Reads a private SwipeRefreshLayout field by reflection and casts it to ImageView. Any
     * failure, such as a missing field or a wrong type, is printed and yields null, so callers
     * must handle null.
     */
    public ImageView getCircleView() {
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("e");
            field.setAccessible(true);
            return (ImageView) field.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // The callback is reset only for a RecyclerView child, and only while it reports that it
        // can scroll.
        if (scrollCallback != null && scrollCallback.canScroll()) {
            if (child instanceof RecyclerView) {
                scrollCallback.reset();
            }
        }
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void stopNestedScroll() {
        // Also reached at the end of onStopNestedScroll, so a stopped nested scroll resets the
        // callback too.
        if (scrollCallback != null && scrollCallback.canScroll()) {
            scrollCallback.reset();
        }
        super.stopNestedScroll();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Nested scrolling is refused while refreshing, and otherwise left to super.
        return !isRefreshing() && super.onStartNestedScroll(child, target, axes);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onStopNestedScroll(View child) {
        // Every reflective lookup happens before any state changes, so a failed lookup leaves the
        // layout untouched before super takes over. An exception in the later steps also falls to
        // super.
        try {
            Field nestedscrollHelperFiled = SwipeRefreshLayout.class.getDeclaredField("mNestedScrollingParentHelper");
            nestedscrollHelperFiled.setAccessible(true);
            NestedScrollingParentHelper nestedscrollHelper = (NestedScrollingParentHelper) nestedscrollHelperFiled.get(this);

            Field refreshingFiled = SwipeRefreshLayout.class.getDeclaredField("mNestedScrollInProgress");
            refreshingFiled.setAccessible(true);

            Field totaldragdistanceFiled = SwipeRefreshLayout.class.getDeclaredField("mTotalUnconsumed");
            totaldragdistanceFiled.setAccessible(true);
            float totaldragdistance = (Float) totaldragdistanceFiled.get(this);

            Method finishSpinnerMethod = SwipeRefreshLayout.class.getDeclaredMethod("finishSpinner", float.class);
            finishSpinnerMethod.setAccessible(true);

            nestedscrollHelper.onStopNestedScroll(child);
            // This field is cleared before isRefreshing() is read below, whether or not the spinner is
            // finished.
            refreshingFiled.set(this, false);

            boolean refreshing = isRefreshing();
            // True when the spinner view sits below the top; a null view counts as 0 and so gives
            // false.
            boolean canScroll = (getCircleView() == null
                    ? 0.0F
                    : ViewCompat.getY(getCircleView())) > 0.0F;

            // Finish the spinner for nested scrolling if we ever consumed any
            // unconsumed nested scroll
            if (totaldragdistance > 0 || (!refreshing && totaldragdistance == 0 && canScroll)) {
                // Example: when not refreshing, with nothing pulled (0) and the circle at y 12,
                // this still calls finishSpinner(0). A pull of 30 calls finishSpinner(30) whether
                // or not a refresh is running.
                finishSpinnerMethod.invoke(this, totaldragdistance);
                // Reset so the next nested scroll counts from zero; Field.set widens the int to
                // float.
                totaldragdistanceFiled.set(this, 0);
            }
            stopNestedScroll();
        } catch (Exception e) {
            // Any reflection failure hands the whole stop to the stock implementation.
            super.onStopNestedScroll(child);
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // Besides the normal background change, the resource is recorded with the theme helper
        // under the background attribute.
        getRefreshHelper().setExplicitValue(R.attr.background, resid);
    }

    @Override
    public void onThemeChanged() {
        getRefreshHelper().applyStyle();
        applyColorScheme();
        getRefreshHelper().refresh();
    }

    private void applyColorScheme() {
        // The spinner colour and its circle background switch together between the light and dark
        // resource pairs.
        if (ThemeManager.isLightMode()) {
            setColorSchemeResources(new int[]{R.color.progress_light});
            setProgressBackgroundColorSchemeResource(R.color.background_light);
        } else {
            setColorSchemeResources(new int[]{R.color.refresh_dark});
            setProgressBackgroundColorSchemeResource(R.color.background_dark);
        }
    }

    public TextStyleHelper getRefreshHelper() {
        if (refreshHelper == null) {
            refreshHelper = new TextStyleHelper(this);
        }
        return refreshHelper;
    }

    /**
     * Fed from touch interception and from nested-scroll start and stop; canScroll decides whether
     * those nested-scroll events reset it.
     */
    public interface ScrollCallback {
        void handleTouch(MotionEvent event);

        boolean canScroll();

        void reset();
    }
}
