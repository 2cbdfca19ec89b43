package com.zhihu.android.base.drawable.progress;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * The material circular spinner drawn inside a progress view. The parent view is the one that
 * shows it; the drawable asks it to redraw through its callback.
 */
public class ProgressDrawable extends CircularProgressDrawable {

    public ProgressDrawable(Context context, View parent) {
        super(context);
        setStyle(DEFAULT);
        setCallback(parent);
    }
}
