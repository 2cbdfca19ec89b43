/*
 * A shadowed oval view that shows an animated ProgressDrawable and colours it for the current
 * light or dark theme. The drawable is built once in the constructor and set as the image;
 * onThemeChanged picks the palette, and the start and stop methods drive the animation.
 */
package com.zhihu.android.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zhihu.android.base.ThemeManager;
import com.zhihu.android.base.drawable.progress.ProgressDrawable;
import com.zhihu.android.base.widget.ShadowOvalView;
import com.zhihu.daily.android.R;

public class ProgressView extends ShadowOvalView {

    private ProgressDrawable progressDrawable;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable();
    }

    private void initDrawable() {
        progressDrawable = new ProgressDrawable(getContext(), this);
        progressDrawable.setAlpha(255);
        this.setImageDrawable(progressDrawable);
    }

    @Override
    public void onThemeChanged() {
        super.onThemeChanged();

        // Colours are assigned only on a theme change, not in the constructor. The drawable's
        // background and this view's background get the same colour, so the oval and the ring
        // match.
        if (ThemeManager.isLightMode()) {
            progressDrawable.setColorSchemeColors(new int[]{ContextCompat.getColor(getContext(), R.color.progress_light)});
            progressDrawable.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_light));
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_light));
        } else {
            progressDrawable.setColorSchemeColors(new int[]{ContextCompat.getColor(getContext(), R.color.progress_dark)});
            progressDrawable.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_dark));
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_dark));
        }
    }

    public void startProgressAnimation() {
        progressDrawable.start();
    }

    public void stopAnimation() {
        progressDrawable.stop();
    }
}
