/*
 * An AppCompatTextView that joins app theming, tints its compound drawables from a themed color
 * list and reports selection action modes to an optional listener. Construction applies theme
 * styling, the drawable tint and, on Android M and later, a break and hyphenation setting. The
 * tint is reapplied whenever drawable state, compound drawables or theme change. Both
 * startActionMode overloads wrap the caller's callback, so a click on the system Share item is
 * consumed and reported to the listener instead of reaching the callback. Measure and touch
 * handling rethrow or swallow selected exceptions.
 */
package com.zhihu.android.base.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.base.widget.exceptions.ExceptionFilter;
import com.zhihu.android.widget.Res;

public class ZHTextView extends AppCompatTextView implements ThemeAware {
    /**
     * 判断是否支持设置断字策略
     */
    private static boolean breakStrategySupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    TextStyleHelper themeHelper = null;
    private ActionModeListener actionModeListener;

    public ZHTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ZHTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode()) {
            return;
        }

        getThemeHelper().applyWithStyle(attrs, defStyle);
        applyDrawableTint();
        configureBreakStrategy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @SuppressLint("WrongConstant")
    private void configureBreakStrategy() {
        if (breakStrategySupported) {
            // Applied only when the static SDK check passes; the raw constants are why the lint
            // warning is suppressed.
            setBreakStrategy(1);
            setHyphenationFrequency(2);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        getThemeHelper().setExplicitValue(Res.AttrIds.background, resId);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        // A null context is ignored: nothing is applied and nothing is recorded with the helper.
        if (context == null) {
            return;
        }
        super.setTextAppearance(context, resid);
        getThemeHelper().setExplicitValue(Res.AttrIds.textAppearance, resid);
    }

    public void setTextColorRes(int resid) {
        // The color is resolved now for display, while the resource id itself is what gets
        // recorded as the explicit textColor value.
        super.setTextColor(ContextCompat.getColor(getContext(), resid));
        getThemeHelper().setExplicitValue(Res.AttrIds.textColor, resid);
    }

    @Override
    public void setTextAppearance(int resid) {
        // Routes through the two-argument version so the null check and the recording happen in
        // one place.
        setTextAppearance(getContext(), resid);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        applyDrawableTint();
    }

    private void applyDrawableTint() {
        ResolvedAttr attr = getThemeHelper().resolveColorStateList(Res.AttrIds.drawableTint);
        if (attr.resolved) {
            // Picks the color for the current drawable state, or 0 if no state matches, and
            // applies it with SRC_IN to both the absolute and relative drawable sets. mutate keeps
            // the filter off other users of the same drawable resource.
            int color = ((ColorStateList) attr.value).getColorForState(getDrawableState(), 0);
            Drawable[] drawables = getCompoundDrawables();
            for (Drawable d : drawables) {
                if (d != null) {
                    d.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
            Drawable[] rDrawables;
            rDrawables = getCompoundDrawablesRelative();
            for (Drawable d : rDrawables) {
                if (d != null) {
                    d.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // Drawables set after construction are tinted immediately rather than waiting for a state
        // change.
        applyDrawableTint();
    }

    @Override
    public ActionMode startActionMode(final ActionMode.Callback callback) {
        //如果不支持断字策略
        if (!breakStrategySupported && actionModeListener != null) {
            // On M and later the platform's single-argument startActionMode forwards to the typed
            // overload, which already notifies the listener; this guard keeps start and end
            // reported once there.
            actionModeListener.onActionModeStarted(this);
        }

        return super.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return callback.onCreateActionMode(mode, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return callback.onPrepareActionMode(mode, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // The share check runs first and short-circuits, so for a Share click the caller's
                // callback never sees the item.
                return isShareItem(item) || callback.onActionItemClicked(mode, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                callback.onDestroyActionMode(mode);
                if (!breakStrategySupported && actionModeListener != null) {
                    actionModeListener.onActionModeEnded();
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public ActionMode startActionMode(final ActionMode.Callback callback, int type) {
        // Notified unconditionally here, paired with onActionModeEnded in onDestroyActionMode
        // after the caller's callback has run.
        if (actionModeListener != null) {
            actionModeListener.onActionModeStarted(this);
        }

        return super.startActionMode(new ActionMode.Callback2() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return callback.onCreateActionMode(mode, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return callback.onPrepareActionMode(mode, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return isShareItem(item) || callback.onActionItemClicked(mode, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                callback.onDestroyActionMode(mode);
                if (actionModeListener != null) {
                    actionModeListener.onActionModeEnded();
                }
            }

            @Override
            public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
                // A plain Callback has no content-rect hook, so the Callback2 default is used.
                if (callback instanceof ActionMode.Callback2) {
                    ((ActionMode.Callback2) callback).onGetContentRect(mode, view, outRect);
                } else {
                    super.onGetContentRect(mode, view, outRect);
                }
            }
        }, type);
    }

    private boolean isShareItem(MenuItem item) {
        int shareId;
        String sytemShareText = "";
        // The system Share label is looked up by name; if the platform has none, the id is 0 and
        // no item counts as Share. Matching is by title text, so it follows the device language.
        shareId = Resources.getSystem().getIdentifier("share", "string", "android");
        if (shareId == 0) {
            return false;
        }
        sytemShareText = Resources.getSystem().getString(shareId);

        if (item.getTitle().equals(sytemShareText)) {
            if (actionModeListener != null) {
                actionModeListener.onShareClicked();
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the text appearance rather than the general style, then the drawable tint,
        // before refreshing.
        getThemeHelper().applyTextAppearance();
        applyDrawableTint();
        getThemeHelper().refresh();
    }

    public TextStyleHelper getThemeHelper() {
        if (themeHelper == null) {
            themeHelper = new TextStyleHelper(this);
        }
        return themeHelper;
    }

    public void setActionModeListener(ActionModeListener listener) {
        actionModeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Rethrows the same exception type with this view and its text in the message, to
            // identify the failing view.
            String desc = "ArrayIndexOutOfBoundsException: I am  " + this.toString()
                    + " —— text is " + getText();
            throw new ArrayIndexOutOfBoundsException(desc);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            // Exceptions accepted by ExceptionFilter end the event as unhandled; others propagate.
            if (ExceptionFilter.isIgnorable(e)) {
                return false;
            }
            throw e;
        }
    }

    /**
     * Callbacks for selection menus: start, end and a click on the system Share item.
     */
    public interface ActionModeListener {
        void onShareClicked();

        void onActionModeStarted(TextView textView);

        void onActionModeEnded();
    }

}
