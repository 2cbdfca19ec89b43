/*
 * A bottom bar that slides in and out by animating its Y translation between 0 and its own height,
 * and it starts shifted down by that height. Clicking either button first starts the hide
 * animation and then forwards the click to the listener the caller gave. A back press while the
 * bar is visible or still animating acts as a click on the first button and consumes the event.
 * Subclasses supply the title string resource, which is bound in onFinishInflate together with the
 * two button lookups.
 */
package com.zhihu.android.picture.editor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhihu.android.picture.BackPressHandler;
import com.zhihu.android.picture.PictureResources;
import com.zhihu.android.picture.editor.EditModeListener;

/**
 * An animated bottom bar with two clickable buttons
 */
public abstract class AnimatedBottomBar extends ConstraintLayout implements BackPressHandler, EditModeListener {
    private View firstButton;
    private View secondButton;
    /**
     * Shared by all instances and read from resources only while still zero, so the first bar
     * created fills it for the rest.
     */
    private static long animDuration;
    /**
     * True from the start of animateBar until its end callback, so a bar that is sliding counts as
     * visible for back handling.
     */
    private boolean animating;
    private static int barHeight;

    /**
     * Fills the same static cache as the constructor, so callers can ask for the height before any
     * bar exists.
     */
    public static int getBarHeight(Context context) {
        if (barHeight == 0) {
            barHeight = context.getResources().getDimensionPixelSize(PictureResources.Dimen.bottom_bar_height);
        }
        return barHeight;
    }

    public AnimatedBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {

            if (barHeight == 0) {
                barHeight = getResources().getDimensionPixelSize(PictureResources.Dimen.bottom_bar_height);
            }

            if (animDuration == 0) {
                animDuration = getContext().getResources().getInteger(PictureResources.Integers.bottom_bar_animation_duration);
            }

            // The bar is hidden by default.
            setTranslationY(barHeight);
        }
    }


    /**
     * Call only after inflation: firstButton is assigned in onFinishInflate and is null before
     * that.
     */
    public void setFirstClickListener(View.OnClickListener listener) {
        firstButton.setOnClickListener(v -> onFirstClicked(listener, v));
    }

    /**
     * The hide animation is started before the caller's listener runs, so the listener sees the
     * bar already leaving.
     */
    private void onFirstClicked(View.OnClickListener listener, View v) {
        animateBar(false);
        listener.onClick(v);
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        secondButton.setOnClickListener(v -> onSecondClicked(listener, v));
    }

    private void onSecondClicked(View.OnClickListener listener, View v) {
        animateBar(false);
        listener.onClick(v);
    }

    public void clickFirst() {
        firstButton.performClick();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            firstButton = findViewById(PictureResources.Id.bottom_bar_first_button);
            secondButton = findViewById(PictureResources.Id.bottom_bar_second_button);
            ((TextView) findViewById(PictureResources.Id.bottom_bar_title)).setText(getTitleRes());
        }
    }


    @Override
    public boolean handleBackPressed() {
        if (isBarVisible()) {
            clickFirst();
            return true;
        }
        return false;
    }

    @Override
    public void onEditModeChanged(boolean show) {
    }

    private boolean isBarVisible() {
        // A hide animation sets GONE only when it ends, so a bar sliding out still counts as
        // visible until then.
        return getVisibility() == VISIBLE || animating;
    }

    public void animateBar(final boolean show) {
        // Forcing VISIBLE first lets a slide-in be seen after an earlier hide left the bar GONE.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        this.animating = true;

        animate()
            .setDuration(animDuration)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only a hide ends in GONE; a finished show leaves the bar VISIBLE at
                    // translation 0.
                    if (!show) {
                        setVisibility(GONE);
                    }
                    AnimatedBottomBar.this.animating = false;
                }
            })
            .translationY(show ? 0 : barHeight)
            .start();
    }

    abstract protected int getTitleRes();
}
