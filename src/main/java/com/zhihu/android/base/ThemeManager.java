/*
 * Keeps the app-wide theme as a static value (1 light, 2 dark), persisted under "theme" in the
 * shared preferences. It pushes that value into AppCompat's default night mode and into a
 * context's resource configuration. init must run first: it records the Application, loads the
 * stored theme, sets the night mode and starts tracking activities that implement
 * IntValueListener. applyTheme only stores a new value, and applyThemeToContext then rewrites a
 * context's night-mode bits and notifies its base activity. handleError is the shared error sink
 * used here and by ResourceCacheCleaner.
 */
package com.zhihu.android.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.zhihu.android.base.util.SimpleActivityLifecycleCallbacks;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.base.widget.IntValueListener;

import java.util.ArrayList;

/**
 * 管理当前的主题以及相关操作
 */

public class ThemeManager {

    // 1 = light, 2 = dark
    private static int theme = 1;

    private static Application application;
    private static ErrorHandler errorHandler;

    /**
     * Holds the activities that implement IntValueListener; they are added on creation and removed
     * on destruction by the callbacks registered in init.
     */
    private static ArrayList<IntValueListener> activities = new ArrayList<>();

    public static void init(final Context context) {
        // Stored so that applyTheme can reach shared preferences without a context, which means
        // applyTheme needs init to have run.
        application = (Application) context.getApplicationContext();
        // This local shadows the static field; loadTheme has already copied the same value into
        // the field.
        int theme = loadTheme(context);
        if (theme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof IntValueListener) {
                    activities.add((IntValueListener) activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof IntValueListener) {
                    activities.remove(activity);
                }
            }
        });
    }

    /**
     * Walks the view tree depth first. A ThemeAware group is released before its children, and a
     * release that throws is reported without stopping the walk.
     */
    public static void releaseViews(View view) {
        if (view instanceof ThemeAware) {
            try {
                ((ThemeAware) view).release();
            } catch (Exception e) {
                handleError(e);
            }
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                releaseViews(child);
            }
        }
    }

    /**
     * The current theme: 1 light, 2 dark.
     */
    public static int getCurrentTheme() {
        return theme;
    }

    public static boolean isLightMode() {
        return theme != 2;
    }

    public static boolean isDarkMode() {
        return theme == 2;
    }

    public static int loadTheme(final Context context) {
        //just support day or night mode
        int theme = context.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("theme", 1);
        // Any stored value other than 1 or 2, for example 0, falls back to 1 (light).
        if (theme != 2 && theme != 1) {
            theme = 1;
        }
        ThemeManager.theme = theme;
        return ThemeManager.theme;
    }

    public static void applyTheme(final int theme) {
        // apply() writes asynchronously, but the static field below is updated at once, so
        // getCurrentTheme reports the new value before the write finishes. Neither AppCompat's
        // night mode nor any configuration is changed here.
        application.getSharedPreferences("theme", Context.MODE_PRIVATE).edit()
                .putInt("theme", theme)
                .apply();

        ThemeManager.theme = theme;
    }

    public static void handleError(Throwable ex) {
        ex.printStackTrace();

        if (errorHandler != null) {
            errorHandler.onError(ex);
        }
    }

    public static boolean applyThemeToContext(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The method returns true only when it rewrote the configuration, and false when the night
        // bits already matched. Example: with a dark theme and uiMode 0x11 (TYPE_NORMAL |
        // NIGHT_NO), 0x11 & 0x30 = 0x10 differs from 0x20, so uiMode becomes 0x20 | (0x11 & ~0x30)
        // = 0x21.
        int expectedNightValue = theme == 2
                ? Configuration.UI_MODE_NIGHT_YES
                : Configuration.UI_MODE_NIGHT_NO;

        if ((configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) != expectedNightValue) {
            Configuration newConfiguration = new Configuration(configuration);

            DisplayMetrics displayMetrics = resources.getDisplayMetrics();

            if (isDarkMode()) {
                newConfiguration.uiMode = Configuration.UI_MODE_NIGHT_YES | (newConfiguration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            }
            else {
                newConfiguration.uiMode = Configuration.UI_MODE_NIGHT_NO | (newConfiguration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            }
            resources.updateConfiguration(newConfiguration, displayMetrics);

            // After the resources are updated, the activity gets the new theme value first and is
            // then handed to installInflater.
            IntValueListener baseActivity = findBaseActivity(context);
            if (baseActivity != null) {
                baseActivity.onValueChanged(theme);
                if (baseActivity instanceof Context) {
                    ResourceCacheCleaner.installInflater((Context) baseActivity);
                }
            }
            return true;
        }
        return false;
    }

    private static IntValueListener findBaseActivity(Context context) {
        // The context itself is checked first. Each ContextWrapper layer is then peeled off
        // through getBaseContext until a listener turns up, or until a context that is not a
        // wrapper ends the search with null.
        while (!(context instanceof IntValueListener)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }

        return (IntValueListener) context;
    }

    /**
     * Receives each throwable passed to handleError, after its stack trace has been printed.
     */
    public interface ErrorHandler {
        void onError(Throwable ex);
    }
}
