/*
 * Gives subclass activities a set of registered back-press handlers that get first chance to
 * consume the back key. It also has a hook that, when overridden to return true, turns off the
 * window animation on both open and finish.
 */
package com.zhihu.android.picture.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.android.app.callback.BackPressListener;

import java.util.HashSet;
import java.util.Set;

public class BaseFragmentActivity extends AppCompatActivity {
    /**
     * A HashSet, so the order in which handlers are asked is not defined, and a handler registered
     * twice is kept once.
     */
    private Set<BackPressListener> activeFragments = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (disablesTransitions()) {
            overridePendingTransition(0, 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        if (disablesTransitions()) {
            overridePendingTransition(0, 0);
        }
        super.finish();
    }

    protected void addFragment(BackPressListener fragment) {
        activeFragments.add(fragment);
    }

    @Override
    public void onBackPressed() {
        // Any registered handler may consume the back press
        for (BackPressListener fragment : activeFragments) {
            if (fragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    protected boolean disablesTransitions() {
        return false;
    }
}
