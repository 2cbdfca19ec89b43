/*
 * Static helpers for window and snackbar styling: they theme snackbars with colours from
 * PictureResources, set navigation and status bar colours and icon modes, blend colours and build
 * fading gradient drawables. SystemBarUtils.setDefaultNavigationBarColor picks a colour from
 * SystemUiSupport flags, blending through ColorUtils in its default case.
 * StatusBarUtils.setStatusBarDarkMode tries two vendor-specific reflection paths and then the
 * platform light-status-bar flag. It caches the reflected members in static fields and remembers
 * when a vendor path is unavailable, so later calls skip that path. GradientUtils builds its alpha
 * ramp up front and computes the gradient geometry only once the drawable knows its size.
 */
package com.zhihu.android.picture.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.zhihu.android.base.ThemeManager;
import com.zhihu.android.picture.PictureResources;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UiStyleUtils {

    public static class SnackbarUtils {
        public static Snackbar makeSnackbar(View view, int textResId, int duration) {
            // The text is resolved from the view's resources before delegating, so textResId must
            // name a text resource.
            return makeSnackbar(view, view.getResources().getText(textResId), duration);
        }

        public static Snackbar makeSnackbar(View view, CharSequence text, int duration) {
            // Recolours both the snackbar's root view and its message view. The message view is
            // found by the Material library's snackbar_text id, and the cast treats it as a
            // TextView.
            Snackbar snackbar = Snackbar.make(view, text, duration);
            snackbar.getView().setBackgroundColor(androidx.core.content.ContextCompat.getColor(view.getContext(), PictureResources.PictureColors.backgroundColor));
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), PictureResources.PictureColors.textColor));
            return snackbar;
        }

        /**
         * Runs action once the snackbar is gone. A null snackbar runs it at once on the calling
         * thread. Otherwise the callback is added before dismiss(), so it is registered when the
         * dismissal is reported. A null action is accepted on both paths.
         */
        public static void dismissThen(Snackbar snackbar, final Runnable action) {
            if (snackbar == null) {
                if (action != null) {
                    action.run();
                }
            } else {
                snackbar.addCallback(new BaseTransientBottomBar.BaseCallback() {

                    @Override
                    public void onDismissed(Object transientBottomBar, int event) {
                        // The event code is passed on but not consulted, so action runs for every
                        // dismissal reason.
                        handleDismiss((Snackbar) transientBottomBar, event);
                    }

                    public void handleDismiss(Snackbar snackbar, int event) {
                        if (action != null) {
                            action.run();
                        }
                    }
                });
                snackbar.dismiss();
            }
        }
    }

    public static class SystemBarUtils {
        public static void setNavigationBarColor(Activity activity, int color) {
            // Below Lollipop this is a no-op.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setNavigationBarColor(color);
            }
        }

        public static void setDefaultNavigationBarColor(Activity activity) {
            // Branch order matters: a light-bar device or the force flag wins over the dark check.
            // Only this branch also sets the light navigation icon mode, following
            // ThemeManager.isLightMode(). The last branch blends a fixed colour with black at
            // alpha 51, which is 0.2 of 255.
            if (SystemUiSupport.isLightNavigationBarRom() || SystemUiSupport.forceLightNavigationBar) {
                setNavigationBarColor(activity, Color.WHITE);
                setImmersiveMode(activity, ThemeManager.isLightMode());
            } else if (SystemUiSupport.isDarkNavigationBarRom()) {
                setNavigationBarColor(activity, Color.BLACK);
            } else {
                setNavigationBarColor(activity, ColorUtils.blendWithShadow(14607591));
            }
        }

        @SuppressLint({"InlinedApi"})
        public static void setImmersiveMode(Activity activity, final boolean light) {
            // The filter passes only when SystemUiSupport.supportsLightNavigationBar is true. A
            // missing content view or an unsupported device therefore leaves the flags untouched.
            java8.util.Optional.ofNullable((Object) activity.findViewById(android.R.id.content))
                    .filter((java8.util.function.Predicate<Object>) obj -> isLightModeEnabled(obj))
                    .map((java8.util.function.Function<Object, View>) View.class::cast)
                    .ifPresent(view -> setImmersiveFlag(light, view));
        }

        private static boolean isLightModeEnabled(Object obj) {
            return SystemUiSupport.supportsLightNavigationBar;
        }

        // 0x10: light navigation bar flag
        private static void setImmersiveFlag(boolean light, View view) {
            // Read-modify-write keeps every other system UI flag and only sets or clears the light
            // navigation bar bit.
            int systemUiVisibility = view.getSystemUiVisibility();
            view.setSystemUiVisibility(light ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    public static class StatusBarUtils {

        /**
         * The reflected members for the first vendor path are filled together, once, under the
         * class lock, using a double-checked null test on this field.
         */
        private static volatile Class<?> miuiLayoutParamsClass;

        private static volatile Field miuiDarkModeFlagField;

        private static volatile Method miuiSetExtraFlagsMethod;

        /**
         * Set when a class, field or method lookup fails. From then on the first vendor path
         * returns false at once.
         */
        private static boolean miuiUnsupported;

        private static volatile Field meizuDarkIconFlagField;

        private static volatile Field meizuFlagsField;

        private static boolean meizuUnsupported;

        /**
         * Lays content out behind the status bar. From Lollipop the bar is made transparent; on
         * older releases the translucent-status flag is added instead. Clearing fitsSystemWindows
         * on the first content child stops it from padding itself below the bar.
         */
        public static void setTransparentStatusBar(Activity activity) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // This assigns the flags rather than ORing them, so system UI flags already on the
            // decor view, such as the light status bar bit, are replaced. Apply
            // setStatusBarDarkMode after this call.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTransparentStatusBarColor(activity);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
            View childAt = viewGroup.getChildAt(0);
            // The content frame may have no child yet, for example before a layout is set, and
            // then nothing more changes.
            if (childAt != null) {
                ViewCompat.setFitsSystemWindows(childAt, false);
            }
        }

        public static void setTransparentStatusBarColor(Activity activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Colour 0 is fully transparent.
                activity.getWindow().setStatusBarColor(0);
            }
        }

        /**
         * All three mechanisms are applied in turn. Each vendor path stops trying after its first
         * failed lookup. dark=true sets the platform light-status-bar flag, which asks for dark
         * icons, and false clears it.
         */
        public static void setStatusBarDarkMode(Activity activity, boolean dark) {
            setMiuiStatusBarDarkMode(activity, dark);
            setMeizuStatusBarDarkMode(activity, dark);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();
                int systemUiVisibility = decorView.getSystemUiVisibility();
                decorView.setSystemUiVisibility(dark ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        /**
         * True when content is laid out under the status bar: the window is translucent there, or
         * the decor view asks for a full-screen layout (as setTransparentStatusBar does).
         */
        public static boolean isStatusBarTranslucent(Window window) {
            if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                return true;
            }
            return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        }

        public static int getStatusBarHeight(Context context) {
            // The platform dimension is looked up by name. If getIdentifier returns 0,
            // getDimensionPixelSize throws Resources.NotFoundException.
            return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        }

        private static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
            if (miuiUnsupported) {
                return false;
            }
            try {
                if (miuiLayoutParamsClass == null) {
                    synchronized (StatusBarUtils.class) {
                        if (miuiLayoutParamsClass == null) {
                            miuiLayoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                            miuiDarkModeFlagField = miuiLayoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                            miuiSetExtraFlagsMethod = activity.getWindow().getClass().getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                        }
                    }
                }
                int darkModeFlag = miuiDarkModeFlagField.getInt(miuiLayoutParamsClass);
                // The second argument is always darkModeFlag, and the first is that flag when dark
                // and 0 otherwise.
                miuiSetExtraFlagsMethod.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
                return true;
            } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException e) {
                miuiUnsupported = true;
            } catch (Exception e) {
            }
            return false;
        }

        private static boolean setMeizuStatusBarDarkMode(Activity activity, boolean dark) {
            if (meizuUnsupported) {
                return false;
            }
            try {
                if (meizuDarkIconFlagField == null) {
                    synchronized (StatusBarUtils.class) {
                        if (meizuDarkIconFlagField == null) {
                            // getDeclaredField with setAccessible reaches members of
                            // WindowManager.LayoutParams that need not be public.
                            meizuDarkIconFlagField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                            meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                            meizuDarkIconFlagField.setAccessible(true);
                            meizuFlagsField.setAccessible(true);
                        }
                    }
                }
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                // getInt(null) reads the flag constant as a static field, while meizuFlags is read
                // from this window's own attributes.
                int darkIconFlag = meizuDarkIconFlagField.getInt(null);
                int meizuFlags = meizuFlagsField.getInt(attributes);
                // Sets or clears only the bits of darkIconFlag and leaves the other meizuFlags bits intact.
                meizuFlags = dark ? meizuFlags | darkIconFlag : ~darkIconFlag & meizuFlags;
                meizuFlagsField.setInt(attributes, meizuFlags);
                // Writes the changed params back so the window applies the new flags.
                activity.getWindow().setAttributes(attributes);
                return true;
            } catch (NoSuchFieldException e) {
                meizuUnsupported = true;
            } catch (Exception e) {
            }
            return false;
        }
    }

    public static class ColorUtils {
        /**
         * Keeps the RGB of color and replaces its alpha with alpha, expected in 0..255.
         */
        public static int withAlpha(int color, int alpha) {
            // For example, withAlpha(Color.BLACK, 51) gives 0x33000000.
            return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        }

        public static int blendWithShadow(int color) {
            return blendColors(color, withAlpha(Color.BLACK, 51));
        }

        /**
         * overlay is drawn over base. Result alpha is overlay + base * (1 - overlay). An
         * opaque base under a 0.2 overlay gives 0.2 + 1.0 * 0.8 = 1.0, so 255. When both are fully
         * transparent, alpha is 0, the weights become NaN and every channel casts to 0.
         */
        public static int blendColors(int base, int overlay) {
            // Trace for blendWithShadow: black at alpha 51 gives overlayAlpha 0.2. An opaque base
            // gives baseAlpha 0.8, so the weights are 0.8 and 0.2, and a base red of 200 becomes
            // 200 * 0.8 + 0 * 0.2 = 160.
            double overlayAlpha = ((overlay >> 24) & 0xff) / 255.0;
            double baseAlpha = ((base >> 24) & 0xff) / 255.0 * (1.0 - overlayAlpha);
            double alpha = overlayAlpha + baseAlpha;
            double baseWeight = baseAlpha / alpha;
            double overlayWeight = overlayAlpha / alpha;
            // Each channel is truncated toward zero by the int cast and masked to 8 bits before
            // being shifted into place. Alpha sits at bit 24, red at 16, green at 8 and blue at 0.
            return (((int) ((base & 0xff) * baseWeight + (overlay & 0xff) * overlayWeight) & 0xff) << 0)
                    | (((int) (alpha * 255.0) & 0xff) << 24)
                    | (((int) (((base >> 16) & 0xff) * baseWeight + ((overlay >> 16) & 0xff) * overlayWeight) & 0xff) << 16)
                    | (((int) (((base >> 8) & 0xff) * baseWeight + ((overlay >> 8) & 0xff) * overlayWeight) & 0xff) << 8);
        }
    }

    public static class GradientUtils {
        /**
         * Arguments come in the order min, max, value.
         */
        private static double clamp(double min, double max, double value) {
            return Math.max(min, Math.min(max, value));
        }

        /**
         * Builds a rectangle whose colour fades along the axes picked by gravity. A steps value
         * below 2 becomes 2, so there is always a start stop and an end stop.
         */
        public static Drawable createGradientDrawable(int color, int steps, int gravity) {
            int count = Math.max(steps, 2);
            PaintDrawable drawable = new PaintDrawable();
            drawable.setShape(new RectShape());
            final int[] colors = new int[count];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            int alpha = Color.alpha(color);
            for (int i = 0; i < count; i++) {
                // Alpha follows a cubic ramp of t = i / (count - 1). With count 5 and alpha 255,
                // t^3 is 0, 0.0156, 0.125, 0.4219 and 1, giving stops of 0, 3, 31, 107 and 255.
                // The clamp keeps the factor within 0..1.
                colors[i] = Color.argb((int) (alpha * clamp(0.0, 1.0, Math.pow(i * 1.0F / (count - 1), 3.0))), red, green, blue);
            }
            float startXRatio;
            float endXRatio;
            // The colours run from transparent at the start point to opaque at the end point. LEFT
            // therefore puts the opaque end at x=0 and RIGHT at full width, while any other
            // horizontal gravity keeps x at 0. TOP and BOTTOM map the same way on y, and with
            // neither axis set the start and end points coincide.
            int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontalGravity == Gravity.LEFT) {
                startXRatio = 1.0F;
                endXRatio = 0.0F;
            } else if (horizontalGravity == Gravity.RIGHT) {
                startXRatio = 0.0F;
                endXRatio = 1.0F;
            } else {
                startXRatio = 0.0F;
                endXRatio = 0.0F;
            }
            float startYRatio;
            float endYRatio;
            int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (verticalGravity == Gravity.TOP) {
                startYRatio = 1.0F;
                endYRatio = 0.0F;
            } else if (verticalGravity == Gravity.BOTTOM) {
                startYRatio = 0.0F;
                endYRatio = 1.0F;
            } else {
                startYRatio = 0.0F;
                endYRatio = 0.0F;
            }
            drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    // Called with the drawable's current size, so the endpoints scale with its
                    // bounds. Null positions spread the colours evenly, and CLAMP extends the end
                    // colours past the line.
                    return new LinearGradient(width * startXRatio, height * startYRatio, width * endXRatio, height * endYRatio, colors, null, Shader.TileMode.CLAMP);
                }
            });
            return drawable;
        }
    }
}
