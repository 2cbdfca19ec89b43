/*
 * Subclass of ThemeActivity that reads themeId and theme from the launching intent before
 * super.onCreate. It then sets R.layout.activity_theme and calls injector.a after each
 * setContentView variant. The home item finishes the activity. IntentBuilder can attach a themeId
 * and launches from a support fragment, a framework fragment, an Activity or any other caller, in
 * that order of preference.
 */
package com.zhihu.daily.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zhihu.daily.android.R;

import org.a.a.b.a_2;
import org.a.a.b.c_2;

public final class ThemeActivity_ extends ThemeActivity
        implements a_2 {

    private final c_2 injector = new c_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        c_2 previousComponentContext = c_2.a(injector);
        // Extras are read before super.onCreate, so ThemeActivity's own onCreate already sees
        // themeId and theme.
        injectExtras();
        super.onCreate(savedInstanceState);
        c_2.a(previousComponentContext);
        setContentView(R.layout.activity_theme);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        injector.a(this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((org.a.a.b_2.a() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int i = item.getItemId();
        // The Up (home) item just finishes and is reported as handled. Every other item goes to
        // the superclass.
        if (i == android.R.id.home) {
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("themeId")) {
                // themeId is read with getSerializable and cast to Integer, so the extra must have
                // been stored as an Integer or null, or the cast throws ClassCastException.
                themeId = (Integer) extras.getSerializable("themeId");
            }

            // theme is copied only when its key is present. A missing key, or missing extras,
            // keeps the current value.
            if (extras.containsKey("theme")) {
                theme = extras.getString("theme");
            }

        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reading the extras keeps themeId and theme matching whichever intent was set last.
        injectExtras();
    }

    public static final class IntentBuilder
            extends org.a.a.a.a_2<IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ThemeActivity_.class);
        }

        /**
         * Uses the same "themeId" key that injectExtras reads back with getSerializable, and
         * returns an IntentBuilder so calls can be chained.
         */
        public final IntentBuilder themeId(Integer input) {
            return super.a("themeId", input);
        }

        @Override
        public final void a() {
            // The request code -1 means the launched activity returns no result, whichever of the
            // four launch routes is taken.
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
