/*
 * Toolbar that tints its navigation icon, overflow icon, menu icons and menu text with the color
 * state list resolved from the tint attribute. resetStyle reapplies the tint together with the
 * title, subtitle and popup themes. Icons are wrapped in TintDrawable when they are set, or when a
 * tint pass finds a plain drawable, so later passes only update the wrapper's color. Tinting runs
 * again wherever new icons can appear: at construction, on menu inflation and when the action menu
 * view is added. getTintColor resolves the tint on each call, so a changed theme takes effect on
 * the next pass.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.zhihu.android.base.ThemeManager;
import com.zhihu.android.base.graphics.drawable.TintDrawable;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

import java.lang.reflect.Field;

public class ZHToolBar extends Toolbar implements ThemeAware {
    TextStyleHelper styleHelper = null;

    public ZHToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        // Attributes must be recorded before refreshTint, because the tint color is resolved from
        // them.
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
        refreshTint();
    }


    public ZHToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, Res.DefaultStyles.toolbarStyle);
    }


    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        // The action menu view that holds the overflow icon is added later, so the overflow icon
        // is tinted once that view exists.
        if (child instanceof ActionMenuView) {
            tintOverflowIcon(getTintColor());
        }
    }

    @Override
    public void inflateMenu(int resId) {
        super.inflateMenu(resId);
        // Newly inflated menu items start with untinted icons and the default text color.
        refreshTint();
    }


    @Override
    public final void setNavigationIcon(Drawable navigationIcon) {
        applyNavigationIcon(navigationIcon, true);
    }

    /**
     * With applyTint false the drawable is set as given. tintNavigationIcon only changes
     * TintDrawable icons, so such an icon stays untinted. A null icon is set as null on either
     * path.
     */
    public final void applyNavigationIcon(Drawable navigationIcon, boolean applyTint) {
        if (applyTint) {
            if (navigationIcon instanceof TintDrawable) {
                ((TintDrawable) navigationIcon).setTintColor(getTintColor());
                super.setNavigationIcon(navigationIcon);
            } else {
                TintDrawable drawable = null;
                if (navigationIcon != null) {
                    drawable = new TintDrawable(navigationIcon);
                    drawable.setTintColor(getTintColor());
                }
                super.setNavigationIcon(drawable);
            }
        } else {
            super.setNavigationIcon(navigationIcon);
        }
    }

    @Override
    public void setOverflowIcon(Drawable icon) {
        // Null clears the icon without wrapping it.
        if (icon == null) {
            super.setOverflowIcon(null);
            return;
        }
        if (icon instanceof TintDrawable) {
            ((TintDrawable) icon).setTintColor(getTintColor());
            super.setOverflowIcon(icon);
            return;
        }
        TintDrawable drawable = new TintDrawable(icon);
        drawable.setTintColor(getTintColor());
        super.setOverflowIcon(drawable);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setExplicitValue(Res.AttrIds.background, resid);
    }


    private void tintNavigationIcon(ColorStateList colorStateList) {
        Drawable navigationIcon = getNavigationIcon();
        // Only a TintDrawable can be recolored in place; a plain navigation icon is left as it is.
        if (navigationIcon != null && navigationIcon instanceof TintDrawable) {
            ((TintDrawable) navigationIcon).setTintColor(colorStateList);
        }
    }


    private void tintOverflowIcon(ColorStateList colorStateList) {
        Drawable overflowIcon = getOverflowIcon();
        if (overflowIcon == null) {
            return;
        }
        if (overflowIcon instanceof TintDrawable) {
            ((TintDrawable) overflowIcon).setTintColor(colorStateList);
            // invalidateSelf makes the new tint visible without setting the icon again.
            overflowIcon.invalidateSelf();
        } else {
            TintDrawable drawable = new TintDrawable(overflowIcon);
            drawable.setTintColor(colorStateList);
            // Goes through the overridden setOverflowIcon, which sees a TintDrawable and sets it
            // on the toolbar.
            setOverflowIcon(drawable);
        }

    }


    /**
     * Any menu icon that is not yet a TintDrawable is replaced by a wrapper around it.
     */
    public void tintMenuIcons(ColorStateList colorStateList) {
        for (int i = 0; i < super.getMenu().size(); i++) {
            MenuItem menuItem = super.getMenu().getItem(i);
            Drawable icon = menuItem.getIcon();
            if (icon != null) {
                if (icon instanceof TintDrawable) {
                    ((TintDrawable) icon).setTintColor(colorStateList);
                } else {
                    TintDrawable drawable = new TintDrawable(icon);
                    drawable.setTintColor(colorStateList);
                    menuItem.setIcon(drawable);
                    // The original icon's callback is pointed at the wrapper, so the icon's own
                    // invalidations, such as animation frames, reach the wrapper.
                    icon.setCallback(drawable);
                }
                icon.invalidateSelf();
                // An Animatable icon that is running gets start called again after the tint
                // change.
                if (icon instanceof Animatable) {
                    Animatable animatable = (Animatable) icon;
                    if (animatable.isRunning()) {
                        animatable.start();
                    }
                }
            }
        }
    }

    /**
     * Changes only the first ActionMenuView child, and within it only ActionMenuItemView children;
     * nothing happens before the menu view exists.
     */
    public void setMenuTextColor(int color) {
        ActionMenuView actionMenuView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ActionMenuView) {
                actionMenuView = (ActionMenuView) child;
                break;
            }
        }
        if (actionMenuView == null) return;
        for (int i = 0; i < actionMenuView.getChildCount(); i++) {
            View child = actionMenuView.getChildAt(i);
            if (child instanceof ActionMenuItemView) {
                ((ActionMenuItemView) child).setTextColor(color);
            }
        }
    }

    /**
     * Recolors menu icons and menu text only; refreshTint covers the navigation and overflow icons
     * as well.
     */
    public void applyTheme(Resources.Theme theme) {
        ColorStateList tint = getTintColor();
        tintMenuIcons(tint);
        if (tint != null) {
            setMenuTextColor(tint.getDefaultColor());
        }
    }

    private void refreshTint() {
        applyTint(getTintColor());
    }

    private void applyTint(ColorStateList tintColor) {
        tintNavigationIcon(tintColor);
        tintOverflowIcon(tintColor);
        tintMenuIcons(tintColor);
        // Menu text takes the tint's default color, and with no tint the text keeps its current
        // color.
        if (tintColor != null) {
            setMenuTextColor(tintColor.getDefaultColor());
        }
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        super.setTitleTextAppearance(context, resId);
        // Recording the id lets resetStyle reapply it after a theme change.
        getStyleHelper().setExplicitValue(Res.AttrIds.titleTextAppearance, resId);
    }

    @Override
    public void setSubtitleTextAppearance(Context context, int resId) {
        super.setSubtitleTextAppearance(context, resId);
        getStyleHelper().setExplicitValue(Res.AttrIds.subtitleTextAppearance, resId);
    }

    private ColorStateList getTintColor() {
        // Returns null when the tint attribute resolves to nothing.
        return getStyleHelper().getColorStateList(Res.AttrIds.tint, null);
    }


    @Override
    public void resetStyle() {
        getStyleHelper().applyStyle();
        // The overridden setters are used here, so each resolved id is also stored as explicit.
        int colorTitle = getStyleHelper().resolveAttr(Res.AttrIds.titleTextAppearance);
        if (colorTitle > 0) {
            setTitleTextAppearance(getContext(), colorTitle);
        }
        int colorSubTitle = getStyleHelper().resolveAttr(Res.AttrIds.subtitleTextAppearance);
        if (colorSubTitle > 0) {
            setSubtitleTextAppearance(getContext(), colorSubTitle);
        }
        //菜单选项单击dialog主题
        int dialogTheme = getStyleHelper().resolveAttr(Res.AttrIds.popupTheme);
        if (dialogTheme > 0) {
            // The popup context of each ActionMenuView child is read by reflection from the field
            // named d and cast to ContextThemeWrapper. Any failure goes to
            // ThemeManager.handleError, and the loop continues.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ActionMenuView) {
                    try {
                        Field mPopupContext = ActionMenuView.class.getDeclaredField("d");
                        mPopupContext.setAccessible(true);
                        final ContextThemeWrapper popupContext = (ContextThemeWrapper) mPopupContext.get(child);
                        // Force true lets the popup theme overwrite values already in the popup
                        // context's theme.
                        popupContext.getTheme().applyStyle(dialogTheme, true);
                    } catch (Exception e) {
                        ThemeManager.handleError(e);
                    }
                }
            }
            try {
                // The toolbar's own popup context is read from Toolbar's mPopupContext field in
                // the same way.
                Field mPopupContext = Toolbar.class.getDeclaredField("mPopupContext");
                mPopupContext.setAccessible(true);
                final ContextThemeWrapper popupContext = (ContextThemeWrapper) mPopupContext.get(this);
                popupContext.getTheme().applyStyle(dialogTheme, true);
            } catch (Exception e) {
                ThemeManager.handleError(e);
            }
        }
        // The tint runs after the theme changes, so it uses the newly resolved tint color.
        refreshTint();
        getStyleHelper().refresh();
    }


    public TextStyleHelper getStyleHelper() {
        if (styleHelper == null) {
            styleHelper = new TextStyleHelper(this);
        }
        return styleHelper;
    }
}
