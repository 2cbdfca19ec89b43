/*
 * Subclass of SettingsActivity that brackets super.onCreate between two c_2.a calls and calls
 * injector.a after every setContentView variant. It sets R.layout.activity_settings last. Its
 * a(a_2) method wires the toolbar's navigation listener and, when savedState is null, adds a
 * SettingsFragment to the settings container. The nested IntentBuilder launches this activity from
 * whichever caller it holds.
 */
package com.zhihu.daily.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zhihu.daily.android.R;

import org.a.a.b.a_2;
import org.a.a.b.b_2;
import org.a.a.b.c_2;

public final class SettingsActivity_ extends SettingsActivity
        implements a_2, b_2 {

    private final c_2 injector = new c_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The returned value is kept and handed back to c_2.a right after super.onCreate, so the
        // superclass onCreate runs between the two calls.
        c_2 previousComponentContext = c_2.a(injector);
        c_2.a((b_2) this);
        super.onCreate(savedInstanceState);
        c_2.a(previousComponentContext);
        // Because this is an ordinary virtual call, the layout goes through the overridden
        // setContentView(int) below, after the superclass onCreate has finished.
        setContentView(R.layout.activity_settings);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a((a_2) this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a((a_2) this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        injector.a((a_2) this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // When org.a.a.b_2.a() is below ECLAIR, a first, non-repeated BACK press is forwarded to
        // onBackPressed, and the key still goes on to the superclass afterwards.
        if ((org.a.a.b_2.a() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void a(a_2 hasViews) {
        getToolbar().setNavigationOnClickListener(new SettingsActivity$1(this));

        // Nothing is added when savedState is non-null, so the container is only filled here on a
        // launch without saved state.
        if (savedState == null) {
            getFragmentManager().beginTransaction().add(R.id.settings_container, new com.zhihu.daily.android.fragment.SettingsFragment()).commit();
        }
    }

    public static final class IntentBuilder
            extends org.a.a.a.a_2<IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, SettingsActivity_.class);
        }

        @Override
        public final void a() {
            // A support fragment takes priority, then a framework fragment, then an Activity, and
            // only any other caller falls back to startActivity. A request code of -1 means no
            // result comes back to the caller.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(c, -1);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(c, -1, a);
                } else {
                    if (b instanceof Activity) {
                        ((Activity) b).startActivityForResult(c, -1, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
        }
    }
}
