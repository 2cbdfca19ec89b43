package com.zhihu.android.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

/**
 * Status bar helpers: its height, light or dark icons, the transparent status bar of full-screen
 * screens, and a drawable that paints the status bar area of a content view in a color.
 */
public class DrawableUtils {

    private static final int STATUS_BAR_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    /**
     * The status bar height in pixels, from the system dimension; 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The top safe area for web pages, in dp: the status bar height.
     */
    public static int getSafeAreaTop(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(getStatusBarHeight(context) / density);
    }

    /**
     * Lets the activity draw under a transparent status bar.
     */
    public static void init(Activity activity) {
        refreshStatusBar(activity);
    }

    /**
     * Applies the transparent status bar again, keeping the icon color; a theme change resets it.
     */
    public static void refreshStatusBar(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | STATUS_BAR_FLAGS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Theme 2 (dark) gets light status bar icons, any other theme dark icons.
     */
    public static void applyTheme(Activity activity, int theme) {
        setStatusBarDark(activity, theme == 2);
    }

    /**
     * A dark status bar shows light icons; a light one dark icons.
     */
    public static void setStatusBarDark(Activity activity, boolean dark) {
        setLightStatusBar(activity, !dark);
    }

    /**
     * Light status bars (dark icons) exist from API 23; below that nothing changes.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Puts a StatusBarDrawable in front of the view, so the status bar area at its top shows the
     * color. Its bounds follow the view's layout. The view keeps it until detachStatusBarDrawable.
     */
    public static StatusBarDrawable attachStatusBarDrawable(View view, int color) {
        StatusBarDrawable drawable = new StatusBarDrawable(getStatusBarHeight(view.getContext()), color);
        drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
        view.getOverlay().add(drawable);
        view.addOnLayoutChangeListener(drawable);
        view.setTag(com.zhihu.daily.android.R.id.status_bar_drawable, drawable);
        ViewCompat.postInvalidateOnAnimation(view);
        return drawable;
    }

    public static void detachStatusBarDrawable(View view) {
        Object drawable = view.getTag(com.zhihu.daily.android.R.id.status_bar_drawable);
        if (drawable instanceof StatusBarDrawable) {
            view.getOverlay().remove((StatusBarDrawable) drawable);
            view.removeOnLayoutChangeListener((StatusBarDrawable) drawable);
            view.setTag(com.zhihu.daily.android.R.id.status_bar_drawable, null);
        }
    }

    /**
     * Fills a strip of the status bar height at the top of its bounds with one color.
     */
    public static class StatusBarDrawable extends Drawable implements View.OnLayoutChangeListener {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int height;

        public StatusBarDrawable(int height, int color) {
            this.height = height;
            paint.setColor(color);
        }

        public void setColor(int color) {
            paint.setColor(color);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            setBounds(0, 0, right - left, bottom - top);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRect(getBounds().left, getBounds().top, getBounds().right, getBounds().top + height, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
