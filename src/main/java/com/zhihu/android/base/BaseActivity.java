/*
 * Base activity that installs the ZH view factory, keeps a static list of live instances, and
 * switches night mode at run time. setNightMode is the entry point. Unless the mode is locked, it
 * maps the requested mode to yes or no. It then applies the mode at once, or, when the activity is
 * resumed and memory allows, lays a screenshot over the window and fades it out while the new mode
 * is applied underneath. Applying a mode clears resource caches, sets the AppCompat default and
 * local night modes, reapplies the recorded theme and window background, and calls two overridable
 * hooks around the change.
 */
package com.zhihu.android.base;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatDrawableManager;

import com.zhihu.android.base.util.RxBus;
import com.zhihu.android.base.util.ScreenUtils;
import com.zhihu.android.base.widget.IntValueListener;

import java.util.ArrayList;

public class BaseActivity extends com.trello.rxlifecycle3.components.support.RxAppCompatActivity implements IntValueListener {

    static {
        // Runs once when the class loads, before any instance exists, so vector drawables can be
        // loaded from resources on every activity built on this class.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Shared by all instances: each one is added in onCreate and removed in onDestroy, so the list
     * holds the instances created and not yet destroyed, in creation order.
     */
    protected static ArrayList<BaseActivity> activities = new ArrayList<BaseActivity>();
    /**
     * True only between onResume and onPause; setNightMode uses it to decide whether the animated
     * path is worth taking.
     */
    boolean resumed = false;
    /**
     * Last mode recorded by applyNightModeLocal; getNightMode reads it only while nightModeLocked
     * is true.
     */
    private int nightModeSetting = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
    /**
     * Holds the last resource id passed to setTheme so reapplyTheme can set it again after a night
     * mode change.
     */
    private int themeRes = -1;
    /**
     * 是否锁定暗黑模式，锁定后不能通过 setNightMode 更改
     */
    public boolean nightModeLocked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the view factory is installed before super.onCreate
        ViewInflater.installFactory(this);
        // A LayoutInflater accepts only one factory, so the factory set just before this call
        // becomes the inflater's factory. It hands any name it does not map to the AppCompat
        // delegate.
        super.onCreate(savedInstanceState);

        activities.add(this);

        applyWindowBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Reapplied on every resume, so a mode changed while this activity was in the background
        // still reaches its context.
        ThemeManager.applyThemeToContext(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Subscribers on the bus see the new configuration before the superclass handles it.
        RxBus.getInstance().post(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public ComponentName startService(Intent service) {
        try {
            // Any RuntimeException from the framework is swallowed, so callers must accept a null
            // result as well as a normal one.
            return super.startService(service);
        } catch (RuntimeException e) {
            // a service that cannot be started is ignored
            return null;
        }
    }

    /**
     * Example: when locked with nightModeSetting still MODE_NIGHT_UNSPECIFIED, the process default
     * is used. Whatever the source, the result is collapsed to MODE_NIGHT_YES or MODE_NIGHT_NO.
     */
    public int getNightMode() {
        int mode;
        if (nightModeLocked) {
            mode = this.nightModeSetting;
            if (mode == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
                mode = AppCompatDelegate.getDefaultNightMode();
            }
        } else {
            mode = AppCompatDelegate.getDefaultNightMode();
        }
        return toNightModeConstant(mode);
    }

    public void setNightMode(final int mode) {
        if (nightModeLocked) {
            return;
        }

        final int realMode = toNightModeConstant(mode);
        // A paused activity is not on screen, so the change is applied directly, without a
        // snapshot.
        if (!resumed) {
            // 不显示Bitmap动画
            applyNightModeDirect(realMode);
            return;
        }

        final View decorView = getWindow().getDecorView();
        final Bitmap bitmap = captureDecorBitmap(decorView);
        // The overlay must be added as a child of the decor view, so a non-ViewGroup decor or a
        // failed snapshot falls back to the direct path.
        if (!(decorView instanceof ViewGroup) || bitmap == null) {
            applyNightModeDirect(realMode);
            return;
        }

        animateNightModeChange(realMode, decorView, bitmap);
    }

    /**
     * The screenshot view is added on top of the window before the mode changes, so the user keeps
     * seeing the old look while views are rebuilt beneath it. After a 300 ms fade the overlay is
     * removed, and only then does onNightModeApplied run.
     */
    private void animateNightModeChange(final int realMode, final View decorView, Bitmap bitmap) {
        final View img = new View(this);
        img.setBackground(new BitmapDrawable(getResources(), bitmap));
        ((ViewGroup) decorView).addView(img, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onNightModePreApply(realMode);
        applyNightModeFull(realMode);
        img.animate().alpha(0f).setDuration(300L).setListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) decorView).removeView(img);
                onNightModeApplied(realMode);
            }
        }).start();
    }

    private void applyNightModeDirect(int realMode) {
        onNightModePreApply(realMode);
        applyNightModeFull(realMode);
        onNightModeApplied(realMode);
    }

    /**
     * Sets both the process-wide default and this activity's local mode. It does not check
     * nightModeLocked, so callers that bypass setNightMode can still change the mode.
     */
    public void applyNightModeLocal(int mode) {
        int realMode = toNightModeConstant(mode);
        AppCompatDelegate.setDefaultNightMode(realMode);
        getDelegate().setLocalNightMode(realMode);
        this.nightModeSetting = realMode;
    }

    /**
     * Caches are cleared first so that drawables and colors are reloaded for the new mode. The
     * theme is reapplied before the window background, because the background is read from the
     * theme.
     */
    private void applyNightModeFull(int mode) {
        ResourceCacheCleaner.clearResourceCaches(getResources());
        applyNightModeLocal(mode);
        invalidateOptionsMenu();
        supportInvalidateOptionsMenu();
        refreshDrawableManager();
        // setTheme
        reapplyTheme();
        // re apply window background color & release View
        applyWindowBackground();
        ThemeManager.releaseViews(getWindow().getDecorView());
    }

    /**
     * Same core steps as applyNightModeFull, without the menu refresh, window background or view
     * release. Like applyNightModeLocal, it does not check nightModeLocked.
     */
    @Override
    public void onValueChanged(int mode) {
        // 不进行Bitmap 动画
        ResourceCacheCleaner.clearResourceCaches(getResources());
        applyNightModeLocal(mode);
        refreshDrawableManager();
        // setTheme
        reapplyTheme();
    }

    private void refreshDrawableManager() {
        try {
            // Failures are reported to ThemeManager.handleError instead of being thrown, so the
            // rest of the mode change still runs.
            AppCompatDrawableManager.get().onConfigurationChanged(this);
        } catch (Exception exception) {
            ThemeManager.handleError(exception);
        }
    }

    @Override
    public void setTheme(int resId) {
        super.setTheme(resId);
        // Recorded after the superclass accepts it, so reapplyTheme later uses the theme in
        // effect.
        this.themeRes = resId;
    }

    private void reapplyTheme() {
        // reset the theme first, then apply the last theme set on this activity
        super.setTheme(0);
        super.setTheme(themeRes);
    }

    /**
     * Hook called before any state changes for the new mode. Empty by default.
     */
    protected void onNightModePreApply(int mode) {
    }

    /**
     * Hook called once the new mode is visible: right away on the direct path, or when the fade
     * ends. Empty by default.
     */
    protected void onNightModeApplied(int mode) {
    }

    protected void applyWindowBackground() {
        // Reads windowBackground from the current theme as a color, with 0 (transparent) as the
        // default, and installs it as a plain ColorDrawable.
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        ColorDrawable color = new ColorDrawable(a.getColor(0, 0));
        a.recycle();
        getWindow().setBackgroundDrawable(color);
    }

    /**
     * Returns a copy of the decor's drawing cache, so the bitmap stays usable after the cache is
     * disabled. Returns null when memory is short or no cache could be built.
     */
    private Bitmap captureDecorBitmap(View decorView) {
        if (!hasMemoryForSnapshot()) {
            return null;
        }
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache(true);
        Bitmap drawingCache = decorView.getDrawingCache();
        if (drawingCache != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawingCache);
            decorView.setDrawingCacheEnabled(false);
            return bitmap;
        }
        return null;
    }

    /**
     * Example: with a max heap of 256 MB, total of 100 MB and free of 20 MB, 176 MB is counted as
     * available. A 1080x1920 screen at 4 bytes per pixel needs 8,294,400 bytes, so reqSize is
     * 25,165,824 + 8,294,400 = 33,460,224, and the check passes.
     */
    private boolean hasMemoryForSnapshot() {
        final ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            if (memoryInfo.lowMemory) {
                return false;
            }
        }
        // 建立24M空余时才Snapshot
        long screenMemSize = ScreenUtils.getScreenWidth(this) * ScreenUtils.getScreenHeight(this) * 4;
        long reqSize = 24 * 1024 * 1024 + screenMemSize;
        final Runtime runtime = Runtime.getRuntime();
        long usedMemSize = runtime.totalMemory();
        long maxHeapSize = runtime.maxMemory();
        long freeMemSize = runtime.freeMemory();
        // 可用内存
        long mayAvailableSize = maxHeapSize - usedMemSize + freeMemSize;
        return mayAvailableSize > reqSize;
    }

    /**
     * Only MODE_NIGHT_YES stays as it is. Every other value, including follow-system and
     * unspecified, becomes MODE_NIGHT_NO.
     */
    private int toNightModeConstant(int mode) {
        return mode == AppCompatDelegate.MODE_NIGHT_YES
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
    }

    /**
     * No-op listener, so the fade animation overrides only onAnimationEnd.
     */
    private class EmptyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
