/*
 * Supplies a LayoutInflater factory that creates ZH subclasses in place of a fixed set of
 * framework and library views. installFactory puts ViewInflaterFactory on an activity's inflater,
 * wrapping the AppCompat delegate. For each tag, the factory decides whether to inherit the
 * parent's context. ViewInflater.createView then applies any theme overlay from the attributes,
 * builds the mapped view and rebinds its declared click handler. Names that are not mapped yield
 * null, so the wrapped delegate creates them instead. The click listener finds its handler method
 * lazily by walking the view's context chain, then caches the method and the context that owns it.
 */
package com.zhihu.android.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.ViewCompat;

import com.zhihu.android.base.view.ZHView;
import com.zhihu.android.base.widget.ZHAppBarLayout;
import com.zhihu.android.base.widget.ZHAutoCompleteTextView;
import com.zhihu.android.base.widget.ZHButton;
import com.zhihu.android.base.widget.ZHCardView;
import com.zhihu.android.base.widget.ZHCheckBox;
import com.zhihu.android.base.widget.ZHCheckedTextView;
import com.zhihu.android.base.widget.ZHCollapsingToolbarLayout;
import com.zhihu.android.base.widget.ZHConstraintLayout;
import com.zhihu.android.base.widget.ZHDraweeView;
import com.zhihu.android.base.widget.ZHDrawerLayout;
import com.zhihu.android.base.widget.ZHEditText;
import com.zhihu.android.base.widget.ZHFrameLayout;
import com.zhihu.android.base.widget.ZHHorizontalScrollView;
import com.zhihu.android.base.widget.ZHImageButton;
import com.zhihu.android.base.widget.ZHImageView;
import com.zhihu.android.base.widget.ZHLinearLayout;
import com.zhihu.android.base.widget.ZHLinearLayout2;
import com.zhihu.android.base.widget.ZHNestedScrollWebView;
import com.zhihu.android.base.widget.ZHObservableListView;
import com.zhihu.android.base.widget.ZHRadioButton;
import com.zhihu.android.base.widget.ZHRecyclerView;
import com.zhihu.android.base.widget.ZHRelativeLayout;
import com.zhihu.android.base.widget.ZHScrollView;
import com.zhihu.android.base.widget.ZHSpace;
import com.zhihu.android.base.widget.ZHSwitch;
import com.zhihu.android.base.widget.ZHTabLayout;
import com.zhihu.android.base.widget.ZHTextInputLayout;
import com.zhihu.android.base.widget.ZHTextView;
import com.zhihu.android.base.widget.ZHToggleButton;
import com.zhihu.android.base.widget.ZHToolBar;
import com.zhihu.android.base.widget.ZHViewPager;
import com.zhihu.android.widget.Res;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;

// Replaces framework and library views with their ZH counterparts during inflation
// and binds android:onClick handlers for them.
@SuppressLint("PrivateResource")
public class ViewInflater {

    /**
     * Attribute array passed to obtainStyledAttributes in bindOnClick; index 0 is android:onClick.
     */
    private static final int[] ONCLICK_ATTRS = new int[]{android.R.attr.onClick};

    static class ViewInflaterFactory implements LayoutInflater.Factory2 {

        /**
         * Fallback factory that gets every tag createView does not map. It may be null, in which
         * case those tags return null.
         */
        private LayoutInflater.Factory2 wrapped;
        /**
         * Window whose decor view marks where the isOutsideDecor walk stops.
         */
        private Window window;

        /**
         * Each factory has its own inflater instance, used for every tag.
         */
        private ViewInflater viewInflater = new ViewInflater();

        public ViewInflaterFactory(LayoutInflater.Factory2 wrapped, Window window) {
            this.wrapped = wrapped;
            this.window = window;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = createView(parent, name, context, attrs);
            // A null view means the name is not in the map, so the wrapped factory is asked next.
            if (view == null && wrapped != null) {
                view = wrapped.onCreateView(parent, name, context, attrs);
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            // Called without a parent, so the parent-inheritance check in createView sees null.
            return onCreateView(null, name, context, attrs);
        }

        private View createView(View parent, String name, Context context, AttributeSet attrs) {
            final boolean isPreLollipop = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
            // Context inheritance happens only before Lollipop. When the attributes come from an
            // XML parser, depth above 1 means the tag is not the root of the file. Otherwise the
            // parent chain is checked with isOutsideDecor.
            final boolean inheritContext = isPreLollipop && (attrs instanceof XmlPullParser
                    ?  ((XmlPullParser) attrs).getDepth() > 1
                    : isOutsideDecor((ViewParent) parent));
            return viewInflater.createView(parent, name, context, attrs, inheritContext, isPreLollipop);
        }

        /**
         * Returns true only when the walk reaches a null parent without first meeting the decor
         * view, a non-View parent or a view attached to a window. A null starting parent returns
         * false.
         */
        private boolean isOutsideDecor(ViewParent parent) {
            if (parent == null) return false;
            final View decor = window.getDecorView();
            for (;;) {
                if (parent == decor || !(parent instanceof View) || ViewCompat.isAttachedToWindow((View) parent)) {
                    return false;
                }
                parent = parent.getParent();
                if (parent == null) {
                    return true;
                }
            }
        }
    }

    /**
     * The factory is set only when the delegate is itself a Factory2 and the inflater has no
     * factory yet. If either check fails, nothing is installed and inflation is left unchanged.
     */
    public static void installFactory(AppCompatActivity activity) {
        AppCompatDelegate delegate = activity.getDelegate();
        if (delegate instanceof LayoutInflater.Factory2) {
            ViewInflaterFactory factory = new ViewInflaterFactory(
                    (LayoutInflater.Factory2) delegate, activity.getWindow());
            LayoutInflater inflater = LayoutInflater.from(activity);
            if (inflater.getFactory() == null) {
                LayoutInflaterCompat.setFactory2(inflater, factory);
            }
        }
    }

    public final View createView(View parent, final String name, Context context,
                                 AttributeSet attrs, boolean inheritContext, boolean readAndroidTheme) {
        // When inheriting, the parent's context replaces the given one, so the parent's theme
        // carries down to the child.
        if (inheritContext && parent != null) {
            context = parent.getContext();
        }
        context = applyThemeOverlay(context, attrs, readAndroidTheme);
        // A true result is reported as an error through ThemeManager.handleError, but inflation
        // goes on with the same context.
        if (ThemeManager.applyThemeToContext(context)) {
            ThemeManager.handleError(new IllegalStateException("uiMode incorrect"));
        }

        final View view;
        // Names are matched exactly: framework views by short tag name, library views by fully
        // qualified class name. A framework view written as android.widget.TextView, for example,
        // is not matched and falls through to null.
        switch (name) {
            case "TextView":
                view = new ZHTextView(context, attrs);
                break;
            case "ImageView":
                view = new ZHImageView(context, attrs);
                break;
            case "Button":
                view = new ZHButton(context, attrs);
                break;
            case "EditText":
                view = new ZHEditText(context, attrs);
                break;
            case "ImageButton":
                view = new ZHImageButton(context, attrs);
                break;
            case "View":
                view = new ZHView(context, attrs);
                break;
            case "androidx.legacy.widget.Space":
                view = new ZHSpace(context, attrs);
                break;
            case "HorizontalScrollView":
                view = new ZHHorizontalScrollView(context, attrs);
                break;
            case "ToggleButton":
                view = new ZHToggleButton(context, attrs);
                break;
            case "CheckBox":
                view = new ZHCheckBox(context, attrs);
                break;
            case "RadioButton":
                view = new ZHRadioButton(context, attrs);
                break;
            case "CheckedTextView":
                view = new ZHCheckedTextView(context, attrs);
                break;
            case "AutoCompleteTextView":
                view = new ZHAutoCompleteTextView(context, attrs);
                break;
            case "WebView":
                view = new ZHNestedScrollWebView(context, attrs);
                break;
            case "ListView":
                view = new ZHObservableListView(context, attrs);
                break;
            case "ScrollView":
                view = new ZHScrollView(context, attrs);
                break;
            case "FrameLayout":
                view = new ZHFrameLayout(context, attrs);
                break;
            case "RelativeLayout":
                view = new ZHRelativeLayout(context, attrs);
                break;
            case "LinearLayout":
                // Plain LinearLayout maps to ZHLinearLayout2, while LinearLayoutCompat below maps
                // to ZHLinearLayout.
                view = new ZHLinearLayout2(context, attrs);
                break;
            case "androidx.constraintlayout.widget.ConstraintLayout":
                view = new ZHConstraintLayout(context, attrs);
                break;
            case "androidx.appcompat.widget.LinearLayoutCompat":
                view = new ZHLinearLayout(context, attrs);
                break;
            case "androidx.appcompat.widget.SwitchCompat":
                view = new ZHSwitch(context, attrs);
                break;
            case "androidx.appcompat.widget.Toolbar":
                view = new ZHToolBar(context, attrs);
                break;
            case "androidx.viewpager.widget.ViewPager":
                view = new ZHViewPager(context, attrs);
                break;
            case "com.google.android.material.appbar.CollapsingToolbarLayout":
                view = new ZHCollapsingToolbarLayout(context, attrs);
                break;
            case "com.google.android.material.appbar.AppBarLayout":
                view = new ZHAppBarLayout(context, attrs);
                break;
            case "com.google.android.material.tabs.TabLayout":
                view = new ZHTabLayout(context, attrs);
                break;
            case "com.google.android.material.textfield.TextInputLayout":
                view = new ZHTextInputLayout(context, attrs);
                break;
            case "androidx.recyclerview.widget.RecyclerView":
                view = new ZHRecyclerView(context, attrs);
                break;
            case "androidx.cardview.widget.CardView":
                view = new ZHCardView(context, attrs);
                break;
            case "com.facebook.drawee.view.SimpleDraweeView":
                view = new ZHDraweeView(context, attrs);
                break;
            case "androidx.drawerlayout.widget.DrawerLayout":
                view = new ZHDrawerLayout(context, attrs);
                break;
            default:
                view = null;
        }

        // Click binding applies only to views created here, not to ones left to the wrapped
        // factory.
        if (view != null) {
            bindOnClick(view, attrs);
        }
        return view;
    }

    /**
     * Runs only when the view's context is a ContextWrapper and the view constructor has already
     * registered a click listener. That listener is then replaced by one that searches the context
     * chain for the handler named in android:onClick. Without an android:onClick value, the
     * existing listener is kept.
     */
    private void bindOnClick(View view, AttributeSet attrs) {
        final Context context = view.getContext();
        if (!(context instanceof ContextWrapper) || !ViewCompat.hasOnClickListeners(view)) {
            return;
        }
        final TypedArray a = context.obtainStyledAttributes(attrs, ONCLICK_ATTRS);
        String handlerName = a.getString(0);
        if (handlerName != null) {
            view.setOnClickListener(new DeclaredOnClickListener(view, handlerName));
        }
        a.recycle();
    }


    /**
     * Before Lollipop, android:theme is read first, with the app's theme attribute as the
     * fallback. From Lollipop on, only the app's theme attribute is read. The resulting id is used
     * only if it is non-zero.
     */
    private static Context applyThemeOverlay(
            Context context, AttributeSet attrs, boolean readAndroidTheme) {
        TypedArray ta = context.obtainStyledAttributes(attrs, Res.AttrIds.THEME_ATTRS, 0, 0);
        int themeId = 0;
        if (readAndroidTheme) {
            themeId = ta.getResourceId(Res.AttrIds.THEME_ATTRS_ANDROID_THEME, 0);
        }
        if (themeId == 0) {
            themeId = ta.getResourceId(Res.AttrIds.THEME_ATTRS_THEME, 0);
        }
        ta.recycle();

        // Skipping the wrap when the context already uses the same theme id keeps nested views
        // from stacking identical wrappers.
        if (themeId != 0 && (!(context instanceof ContextThemeWrapper)
                || ((ContextThemeWrapper) context).getThemeResId() != themeId)) {
            // wrap the context with the theme overlay unless it already uses it
            context = new ContextThemeWrapper(context, themeId);
        }
        return context;
    }


    /**
     * Resolves the handler method lazily on the first click, so a layout that names a missing
     * method inflates without error and fails only when clicked.
     */
    private static class DeclaredOnClickListener implements View.OnClickListener {
        private final View view;
        private final String methodName;
        /**
         * Context where the handler method was found; the method is invoked on this object.
         */
        private Context hostContext;

        /**
         * Cached after the first successful lookup, so later clicks skip the reflection search.
         */
        private Method handler;

        public DeclaredOnClickListener(View view, String methodName) {
            this.view = view;
            this.methodName = methodName;
        }

        @Override
        public void onClick(View v) {
            if (handler == null) {
                resolveHandler(view.getContext());
            }
            try {
                // The click target v is passed as the single View argument. An exception thrown
                // inside the handler arrives wrapped in InvocationTargetException.
                handler.invoke(hostContext, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("android:onClick方法需为public", e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("无法执行android:onClick方法", e);
            }
        }

        /**
         * Walks from the view's context through each ContextWrapper's base context, stopping at
         * the first one that has a public method with the given name and a single View parameter.
         * getMethod also finds public methods inherited from superclasses.
         */
        private void resolveHandler(Context context) {
            // 在此Context中找到对应的方法并缓存返回的Method 和Context
            while (context != null) {
                try {
                    // Restricted contexts are skipped, and the walk moves on to their base
                    // context.
                    if (!context.isRestricted()) {
                        final Method method = context.getClass().getMethod(methodName, View.class);
                        if (method != null) {
                            handler = method;
                            hostContext = context;
                            return;
                        }
                    }
                } catch (NoSuchMethodException e) {
                    // ignore
                }
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    context = null;
                }
            }
            // When the search fails, the exception names the view's class and, if the view has an
            // id, that id's resource entry name.
            final int id = view.getId();
            final String idText = id == View.NO_ID ? "" : " id '"
                    + view.getContext().getResources().getResourceEntryName(id) + "'";
            throw new IllegalStateException("找不到android:onClick指定的方法名" + methodName
                    + "此View为" + view.getClass() + idText);
        }
    }
}
