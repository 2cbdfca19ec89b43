/*
 * Base fragment that can wrap subclass content under a SystemBar. After setHasSystemBar(true) is
 * called before onCreateView, onCreateView builds a RelativeLayout, lets setupToolbar fill in the
 * toolbar and its menu, and places the content either below the bar or under it. Toolbar menu
 * clicks are routed to onOptionsItemSelected. The toolbar setters throw unless hasSystemBar is
 * true, and they do nothing while the toolbar has not been built.
 */
package com.zhihu.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.zhihu.android.app.ui.activity.BaseActivity;
import com.zhihu.android.app.ui.widget.SystemBar;
import com.zhihu.android.app.util.SoftInputUtils;
import com.zhihu.android.base.util.ScreenUtils;
import com.zhihu.android.base.widget.ZHToolBar;
import com.zhihu.android.resources.Res;

/**
 * SystemBar支持的基础Fragment
 */
@TargetApi(Build.VERSION_CODES.M)
public abstract class SystemBarFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * 是否需要展示/使用 SystemBar
     */
    private boolean hasSystemBar = false;
    /**
     * When true the content fills the whole container under the bar instead of starting below it.
     */
    private boolean contentOverlapsBar = false;
    private int toolbarAlpha = 0xFF;

    /**
     * 导航图标颜色
     */
    private int navigationIconTint = Color.WHITE;

    /**
     * Returned by getBarStyle, which subclasses may override to pick the SystemBar style.
     */
    int barStyle = 0;

    /**
     * 状态栏 ToolBar
     */
    protected SystemBar systemBar;
    /**
     * Taken from systemBar in onCreateView; it stays null without a system bar.
     */
    protected ZHToolBar toolbar;

    /**
     * Built only when hasSystemBar is true; otherwise it stays null.
     */
    protected ViewGroup contentContainer;

    public SystemBarFragment() {
        super();
    }

    protected void setContentOverlapsBar(boolean isNeedOverlap) {
        contentOverlapsBar = isNeedOverlap;
    }

    /**
     * 设置是否显示 SystemBar
     */
    public void setHasSystemBar(boolean hasSystemState) {
        hasSystemBar = hasSystemState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 如果不需要 SystemBar 的话, 直接返回 Content View, 否则对内容包裹一层
        if (!hasSystemBar) {
            // Without a bar, the subclass content is returned as is, and systemBar, toolbar and
            // contentContainer stay null.
            return createContent(inflater, container, savedInstanceState);
        }

        contentContainer = new RelativeLayout(getContext());
        systemBar = new SystemBar(getContext(), getBarStyle());
        systemBar.setId(Res.IdRes.systemBar); // 给 SystemBar 一个固定的 ID 用于添加 Content 时作为参照物
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Must be assigned before setupToolbar, which works through this field and not through its
        // parameter.
        toolbar = systemBar.getToolbar();

        setupToolbar(systemBar, savedInstanceState);

        // 非透叠情况下, Content View 需要依赖于 SystemBar
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (!contentOverlapsBar) {
            // The BELOW rule refers to the id set on the bar above.
            contentParams.addRule(RelativeLayout.BELOW, systemBar.getId());
        }
        contentContainer.addView(createContent(inflater, contentContainer, savedInstanceState), contentParams);

        // 添加 SystemBar
        contentContainer.addView(systemBar, barParams);

        return contentContainer;
    }

    protected int getBarStyle() {
        return barStyle;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    /**
     * 子类可以继承它在 SystemBar 中添加 ContentView 即可
     */
    public View createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses override this to supply their content; the default gives no view.
        return null;
    }

    @SuppressLint("RestrictedApi")
    public void setupToolbar(SystemBar systemBar, Bundle savedInstanceState) {
        // assure to set this true
        requireSystemBar();

        // Starts with a drawer-arrow icon, which setDisplayHomeAsUp or the setters below can
        // replace.
        toolbar.setNavigationIcon(new DrawerArrowDrawable(toolbar.getContext()));

        toolbar.setTitle(Res.DimenKeys.toolbarTitle);
        // The menu is built through the fragment's own option-menu callbacks on the toolbar's
        // menu.
        onCreateOptionsMenu(toolbar.getMenu(), new SupportMenuInflater(toolbar.getContext()));
        onPrepareOptionsMenu(toolbar.getMenu());

        toolbar.applyTheme(getContext().getTheme());

        this.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onToolbarClick();
            }
        });
        this.toolbar.setOnMenuItemClickListener(this);
    }

    private void requireSystemBar() {
        // Every toolbar setter calls this first, so using one without enabling the bar fails
        // immediately.
        if (!hasSystemBar) {
            throw new IllegalStateException("Please call setHasSystemBar(true)!");
        }
    }

    public void setToolbarElevation(float toolbarElevation) {
        requireSystemBar();
        // The dp value is converted to pixels and applied to the whole bar when one exists,
        // otherwise to the toolbar.
        if (systemBar != null) {
            ViewCompat.setElevation(systemBar, ScreenUtils.dpToPixel(getActivity(), toolbarElevation));
        } else {
            ViewCompat.setElevation(toolbar, ScreenUtils.dpToPixel(getActivity(), toolbarElevation));
        }
    }

    /**
     * 点击 Toolbar 时调用
     */
    public void onToolbarClick() {
        // Empty Content, Subclass Implements
    }

    /**
     * 修改导航的样式
     */
    public void setNavigationIconRes(int resId, View.OnClickListener listener) {
        requireSystemBar();
        setNavigationIconDrawable(ContextCompat.getDrawable(getActivity(), resId), listener);
    }

    public void setDisplayHomeAsUp() {
        // Back icon whose click hides the soft keyboard and asks the activity to go back.
        setNavigationIconRes(Res.DrawableRes.navigationBack, navigationClickListener);
    }

    /**
     * Set when the instance is created, so it is ready before any setter uses it.
     */
    private View.OnClickListener navigationClickListener = this::onNavigationClick;

    /**
     * 修改导航的样式
     */
    public void setNavigationIconDrawable(Drawable iconDrawable, View.OnClickListener listener) {
        requireSystemBar();
        // Before the view is built the call is ignored.
        if (toolbar != null) {
            // The drawable is mutated first, so the tint does not change other users of the same
            // drawable; the tint defaults to white.
            iconDrawable.mutate().setColorFilter(navigationIconTint, PorterDuff.Mode.SRC_IN);
            toolbar.setNavigationIcon(iconDrawable);
            toolbar.setNavigationOnClickListener(listener);
        }
    }

    public void setSystemBarTitle(int title) {
        requireSystemBar();
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    private void onNavigationClick(View crumbIcon) {
        // The keyboard is hidden first; going back happens only when the host activity is a
        // BaseActivity.
        SoftInputUtils.hideSoftInput(crumbIcon);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).goBack(true);
        }
    }
}
