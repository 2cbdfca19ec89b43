/*
 * Keeps a view sitting just above a Snackbar by following the Snackbar layout as it slides.
 */
package com.zhihu.android.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarDependencyBehavior extends CoordinatorLayout.Behavior<View> {
    public SnackbarDependencyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: a 48 px snackbar fully shown (translationY 0) moves the child up by 48; while
        // it is still hidden at translationY 48, the child stays at 0. Returning true reports that
        // the child moved.
        int dy = (int) (dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(dy);
        return true;
    }
}
