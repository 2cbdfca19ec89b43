/*
 * Empties resource caches held in private fields of the platform Resources class and of AppCompat
 * helpers, reaching them by reflection. clearResourceCaches picks the platform field layout by API
 * level and then always runs the AppCompat pass. Each field is read in its own try block, so a
 * missing field or an unexpected type is reported through ThemeManager.handleError while the
 * remaining caches are still cleared. installInflater stands apart from the clearing; ThemeManager
 * calls it after a night-mode change.
 */
package com.zhihu.android.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.LongSparseArray;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.TintContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * This class has some methods to clear Android caches.
 */

@SuppressLint("RestrictedApi")
class ResourceCacheCleaner {

    /**
     * Hands the context to the AppCompat helper singleton.
     *
     * @param context The context to hand over.
     */
    static void installInflater(Context context) {
        // ThemeManager.applyThemeToContext calls this with the base activity, right after that
        // activity has been told the new theme value.
        AppCompatDrawableManager.get().onConfigurationChanged(context);
    }

    /**
     * Clear the resource caches.
     *
     * @param resources This resources hold the caches.
     */
    static void clearResourceCaches(Resources resources) {
        // Below API 21 the caches are read as LongSparseArray instances. From API 21 to 22 the two
        // drawable caches are read as Maps of weak references. On API 23 and above neither
        // platform pass runs, and only the AppCompat caches are cleared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            clearCachesApi21(resources);
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            clearCachesApi23(resources);
        }
        // Runs on every API level, after whichever platform pass applied.
        clearAppCompatCaches();
    }

    /**
     * Clear the cache fields value below API 21.
     *
     * @param resources This resources hold the caches.
     */
    private static void clearCachesApi21(Resources resources) {
        Field field;
        try {
            // getDeclaredField throws NoSuchFieldException when this platform build lacks the
            // field; the catch reports it and the next block still runs.
            field = Resources.class.getDeclaredField("mDrawableCache");
            // Lets field.get read the field regardless of its declared access.
            field.setAccessible(true);
            LongSparseArray<Drawable.ConstantState> mDrawableCache =
                    (LongSparseArray<Drawable.ConstantState>) field.get(resources);
            // The field itself may hold null, and then there is nothing to clear.
            if (mDrawableCache != null) {
                mDrawableCache.clear();
            }
        }
        catch (Exception e) {
            ThemeManager.handleError(e);
        }

        try {
            field = Resources.class.getDeclaredField("mColorStateListCache");
            field.setAccessible(true);

            LongSparseArray<ColorStateList> mColorStateListCache =
                    (LongSparseArray<ColorStateList>) field.get(resources);
            if (mColorStateListCache != null) {
                mColorStateListCache.clear();
            }
        }
        catch (Exception e) {
            ThemeManager.handleError(e);
        }

        try {
            field = Resources.class.getDeclaredField("mColorDrawableCache");
            field.setAccessible(true);

            LongSparseArray<Drawable.ConstantState> mColorDrawableCache =
                    (LongSparseArray<Drawable.ConstantState>) field.get(resources);
            if (mColorDrawableCache != null) {
                mColorDrawableCache.clear();
            }
        }
        catch (Exception e) {
            ThemeManager.handleError(e);
        }
    }

    /**
     * Clear the cache fields value below API 23.
     *
     * @param resources This resources hold the caches.
     */
    private static void clearCachesApi23(Resources resources) {
        Field field;
        try {
            field = Resources.class.getDeclaredField("mDrawableCache");
            field.setAccessible(true);
            // In this API range the drawable cache is cast to Map instead of LongSparseArray; a
            // stored object that is not a Map fails the cast and is reported by the catch.
            Map<Long, WeakReference<Drawable.ConstantState>> mDrawableCache =
                    (Map<Long, WeakReference<Drawable.ConstantState>>) field.get(resources);
            if (mDrawableCache != null) {
                mDrawableCache.clear();
            }
        }
        catch (Exception e) {
            ThemeManager.handleError(e);
        }

        try {
            field = Resources.class.getDeclaredField("mColorStateListCache");
            field.setAccessible(true);

            // Unlike the two drawable caches, the color state list cache is still read as a
            // LongSparseArray in this range.
            LongSparseArray<ColorStateList> mColorStateListCache =
                    (LongSparseArray<ColorStateList>) field.get(resources);
            if (mColorStateListCache != null) {
                mColorStateListCache.clear();
            }
        }
        catch (Exception e) {
            ThemeManager.handleError(e);
        }

        try {
            field = Resources.class.getDeclaredField("mColorDrawableCache");
            field.setAccessible(true);

            Map<Long, WeakReference<Drawable.ConstantState>> mColorDrawableCache =
                    (Map<Long, WeakReference<Drawable.ConstantState>>) field.get(resources);
            if (mColorDrawableCache != null) {
                mColorDrawableCache.clear();
            }
        }
        catch (Exception e) {
            ThemeManager.handleError(e);
        }
    }

    /**
     * Clear the AppCompat cache field values.
     */
    private static void clearAppCompatCaches() {
        Field field;
        try {
            // sColorStateCaches is static, so the argument passed to field.get is ignored;
            // clearing the map drops the cached entries for every Context key at once.
            field = AppCompatResources.class.getDeclaredField("sColorStateCaches");
            field.setAccessible(true);

            Map<Context, LongSparseArray<WeakReference<Drawable.ConstantState>>> tmp =
                 ( Map<Context, LongSparseArray<WeakReference<Drawable.ConstantState>>>)field.get(AppCompatResources.class);

            if (tmp != null) {
                tmp.clear();
            }
        }
        catch (Exception e) {
            ThemeManager.handleError(e);
        }

        // Stays null if the lookup below fails, and then both fields of ResourceManagerInternal
        // are skipped.
        ResourceManagerInternal inflateDelegate = null;
        try {
            // The field is looked up on AppCompatDrawableManager itself, not on
            // ResourceManagerInternal.
            field = AppCompatDrawableManager.class.getDeclaredField("mResourceManager");
            field.setAccessible(true);

            // This field is an instance field, read from the object returned by
            // AppCompatDrawableManager.get().
            inflateDelegate = (ResourceManagerInternal) field.get(AppCompatDrawableManager.get());
        }
        catch (Exception e) {
            ThemeManager.handleError(e);
        }

        if(inflateDelegate != null) {
            try {
                // Both ResourceManagerInternal caches are read as Context-keyed maps and emptied
                // whole, which removes the entries of all contexts rather than one.
                field = ResourceManagerInternal.class.getDeclaredField("mDrawableCaches");
                field.setAccessible(true);

                Map<Context, LongSparseArray<WeakReference<Drawable.ConstantState>>> tmp =
                        ( Map<Context, LongSparseArray<WeakReference<Drawable.ConstantState>>>)field.get(inflateDelegate);

                if (tmp != null) {
                    tmp.clear();
                }
            }
            catch (Exception e) {
                ThemeManager.handleError(e);
            }

            try {
                // Only the Map part of this cast is checked at runtime; the generic value type is
                // not verified.
                field = ResourceManagerInternal.class.getDeclaredField("mTintLists");
                field.setAccessible(true);

                Map<Context, LongSparseArray<WeakReference<Drawable.ConstantState>>> tmp =
                        ( Map<Context, LongSparseArray<WeakReference<Drawable.ConstantState>>>)field.get(inflateDelegate);

                if (tmp != null) {
                    tmp.clear();
                }
            }
            catch (Exception e) {
                ThemeManager.handleError(e);
            }
        }

        try {
            // sCache is static, so field.get ignores its argument here as well.
            field = TintContextWrapper.class.getDeclaredField("sCache");
            field.setAccessible(true);

            ArrayList<WeakReference<Drawable.ConstantState>> tmp =
                    (ArrayList<WeakReference<Drawable.ConstantState>>)field.get(TintContextWrapper.class);

            if (tmp != null) {
                // Each weak reference is cleared before the list is emptied, so any other holder
                // of the same reference objects also sees them as cleared.
                for (WeakReference<Drawable.ConstantState> elem : tmp) {
                    if (elem != null) {
                        elem.clear();
                    }
                }
                tmp.clear();
            }
        }
        catch (Exception e) {
            ThemeManager.handleError(e);
        }
    }
}
