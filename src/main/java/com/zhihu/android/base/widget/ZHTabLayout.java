/*
 * A TabLayout that joins app theming and draws a small dot badge under the tabs listed in
 * badgeTabs. Badge entries are keyed by tab position, so removing a tab rewrites the keys to stay
 * aligned with the remaining tabs, and removing all tabs empties the map. onDraw places each badge
 * in the gap between the lowest child of the tab view and the tab's bottom edge. A theme change
 * reapplies style, tab text colors and indicator color.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHTabLayout extends TabLayout implements ThemeAware {
    TextStyleHelper themeHelper = null;

    /**
     * Maps tab position to a value; a badge is drawn for a position only when its value is greater
     * than -1.
     */
    public SparseIntArray badgeTabs = new SparseIntArray();

    private boolean suppressBadges = false;

    private Paint badgePaint;

    public ZHTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZHTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode()) {
            return;
        }

        getThemeHelper().applyWithStyle(attrs, defStyle);

        badgePaint = new Paint();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        getThemeHelper().setExplicitValue(Res.AttrIds.background, resId);
    }

    @Override
    public void removeTabAt(int position) {
        // The entry for this position is dropped; entries for later tabs move down by one.
        SparseIntArray old = badgeTabs.clone();
        // A copy is read while the live map is rebuilt, since rewriting keys in place would
        // disturb the iteration. Example: {0:1, 2:0, 3:5} with position 2 removed becomes {0:1,
        // 2:5}.
        badgeTabs.clear();
        for (int i = 0; i < old.size(); i++) {
            int key = old.keyAt(i);
            if (key != position) {
                badgeTabs.put(key > position ? key - 1 : key, old.valueAt(i));
            }
        }
        super.removeTabAt(position);
    }

    @Override
    public void removeAllTabs() {
        badgeTabs.clear();
        super.removeAllTabs();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In previews badgePaint was never created, so drawing stops here.
        if (isInEditMode()) {
            return;
        }

        if (suppressBadges) {
            return;
        }

        int size = badgeTabs.size();

        for (int i = 0; i < size; i++) {
            int key = badgeTabs.keyAt(i);
            boolean has = badgeTabs.get(key) > -1;

            if (has) {
                View tabView = getTabView(key);
                if (tabView == null) {
                    continue;
                }

                int viewLeft = tabView.getLeft();
                int viewRight = tabView.getRight();

                int maxBottom = 0;
                ViewGroup outerVG = (ViewGroup) tabView;
                int innerCC = outerVG.getChildCount(); // inner ChildCount
                for (int j = 0; j < innerCC; j++) {
                    View view = outerVG.getChildAt(j);

                    int bottom = view.getBottom();

                    if (bottom > maxBottom) {
                        maxBottom = bottom;
                    }

                }

                // Example: a tab height of 48 and a lowest child bottom of 36 give a diameter of
                // 12, a center 42 from the top and a radius of 2 after integer division.
                int badgeDiameter = tabView.getHeight() - maxBottom;
                canvas.drawCircle(
                        viewLeft + (viewRight - viewLeft) / 2,
                        tabView.getHeight() - badgeDiameter / 2,
                        badgeDiameter / 6,
                        badgePaint
                );
            }
        }
    }

    public View getTabView(int position) {
        // Assumes the first child is the tab strip holding one view per tab, and onDraw casts the
        // returned view to ViewGroup. Positions past the last tab give null, which onDraw skips.
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        return tabStrip.getChildAt(position);
    }

    @Override
    public void onThemeChanged() {
        getThemeHelper().applyStyle();

        ResolvedAttr attr = getThemeHelper().resolveColorStateList(Res.AttrIds.tabTextColor);
        if (attr.resolved) {
            setTabTextColors((ColorStateList) attr.value);
        }

        // Unlike the text colors, the indicator color is always set, falling back to 0 when the
        // attribute does not resolve.
        setSelectedTabIndicatorColor(getThemeHelper().resolveColor(Res.AttrIds.tabIndicatorColor, 0));

        getThemeHelper().refresh();
    }

    public TextStyleHelper getThemeHelper() {
        if (themeHelper == null) {
            themeHelper = new TextStyleHelper(this);
        }
        return themeHelper;
    }
}
