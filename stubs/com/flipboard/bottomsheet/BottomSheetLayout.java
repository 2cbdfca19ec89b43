// Stand-in for Flipboard's bottomsheet library (com.flipboard:bottomsheet-core, refused by the
// registry). A FrameLayout that shows one sheet view at its bottom over a dim layer: peeked (only
// the peek height shows), expanded (the whole sheet shows) or hidden (the sheet view removed).
// A tap on the dim layer dismisses the sheet. No drag gestures or animations.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArraySet;

public class BottomSheetLayout extends FrameLayout {

    public enum State {
        HIDDEN,
        PREPARING,
        PEEKED,
        EXPANDED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private final CopyOnWriteArraySet<OnSheetStateChangeListener> onSheetStateChangeListeners = new CopyOnWriteArraySet<>();
    private final View dimView;
    private View sheetView;
    private ViewTransformer viewTransformer;
    private State state = State.HIDDEN;
    private float peekSheetTranslation = -1;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimView = new View(context);
        dimView.setBackgroundColor(Color.BLACK);
        dimView.setAlpha(0);
        dimView.setVisibility(GONE);
        dimView.setOnClickListener(view -> dismissSheet());
        addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the sheet view peeked; a sheet already shown is replaced. */
    public void showWithSheetView(View sheetView, ViewTransformer viewTransformer) {
        if (this.sheetView != null) {
            removeView(this.sheetView);
        }
        this.sheetView = sheetView;
        this.viewTransformer = viewTransformer;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (sheetView.getLayoutParams() != null) {
            params.height = sheetView.getLayoutParams().height;
        }
        addView(sheetView, params);
        dimView.setVisibility(VISIBLE);
        setState(State.PREPARING);
        peekSheet();
    }

    public View getSheetView() {
        return sheetView;
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    /** The height of the sheet shown when peeked; the default is the sheet's full height. */
    public void setPeekSheetTranslation(float peekSheetTranslation) {
        this.peekSheetTranslation = peekSheetTranslation;
        applyTranslation();
    }

    public void peekSheet() {
        if (sheetView == null) {
            return;
        }
        setState(State.PEEKED);
        applyTranslation();
    }

    public void expandSheet() {
        if (sheetView == null) {
            return;
        }
        setState(State.EXPANDED);
        applyTranslation();
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeView(sheetView);
        sheetView = null;
        viewTransformer = null;
        dimView.setAlpha(0);
        dimView.setVisibility(GONE);
        setState(State.HIDDEN);
    }

    public void addOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        onSheetStateChangeListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTranslation();
    }

    private void setState(State state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        for (OnSheetStateChangeListener listener : onSheetStateChangeListeners) {
            listener.onSheetStateChanged(state);
        }
    }

    /** Moves the sheet so that the height its state asks for shows above the bottom edge. */
    private void applyTranslation() {
        if (sheetView == null) {
            return;
        }
        float maxTranslation = sheetView.getHeight();
        if (maxTranslation == 0) {
            // Not measured yet: onLayout applies it.
            return;
        }
        float peekedTranslation = peekSheetTranslation < 0 ? maxTranslation : Math.min(peekSheetTranslation, maxTranslation);
        float translation = state == State.EXPANDED ? maxTranslation : peekedTranslation;
        sheetView.setTranslationY(maxTranslation - translation);
        if (viewTransformer != null) {
            viewTransformer.transformView(translation, maxTranslation, peekedTranslation, this, sheetView);
            dimView.setAlpha(viewTransformer.getDimAlpha(translation, maxTranslation, peekedTranslation, this, sheetView));
        } else {
            dimView.setAlpha(0.7f * translation / maxTranslation);
        }
    }
}
