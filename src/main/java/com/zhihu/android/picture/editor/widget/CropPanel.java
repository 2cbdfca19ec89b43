/*
 * Builds the crop bar from the shared bottom-bar layout: the option row is filled from a string
 * array of ratios, the extra row is made visible and holds a single rotate action, and the
 * layout's undo view is relabelled as the reset button. Clicks go to a single Listener and are
 * dropped while none is set. Reset starts disabled and is switched only through onEditModeChanged.
 */
package com.zhihu.android.picture.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zhihu.android.picture.PictureResources;

/**
 * The crop tool's bar: the aspect ratios (0 free, 1 1:1, 2 3:4, 3 4:3, 4 9:16, 5 16:9), a
 * rotate button and a reset button, which is enabled once the crop has changed.
 */
public class CropPanel extends AnimatedBottomBar {
    public interface Listener {
        void onRotate();

        void onRatioChanged(int ratio, boolean immediateChange);

        void onReset();
    }

    private Listener listener;

    private OptionBar ratioBar;

    private View resetButton;

    public CropPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, PictureResources.Layouts.editor_bottom_bar, this);
        ratioBar = findViewById(PictureResources.Ids.editor_options);
        // The listener receives the array position as the ratio, so the entries must stay in the
        // order 0 free through 5 16:9.
        for (String ratio : context.getResources().getStringArray(PictureResources.Arrays.editor_crop_ratios)) {
            ratioBar.addOption(ratio);
        }
        ratioBar.select(0);
        ratioBar.setOnOptionClickListener(this::onRatioClicked);

        OptionBar actionBar = findViewById(PictureResources.Ids.editor_extra_options);
        actionBar.setVisibility(VISIBLE);
        actionBar.addOption(context.getString(PictureResources.Strings.editor_crop_rotate))
                .setOnClickListener(v -> onRotateClicked());

        // The cast below requires the layout's undo view to be a TextView.
        resetButton = findViewById(PictureResources.Ids.editor_undo);
        ((TextView) resetButton).setText(PictureResources.Strings.editor_crop_reset);
        resetButton.setEnabled(false);
        resetButton.setOnClickListener(v -> onResetClicked());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Moves the highlight only; OptionBar.select fires no callback, so this can mirror a ratio
     * chosen elsewhere without calling onRatioChanged back.
     */
    public void selectRatio(int ratio) {
        ratioBar.select(ratio);
    }

    private void onRatioClicked(int ratio) {
        // User clicks always pass immediateChange as true; selectRatio never reaches this path.
        if (listener != null) listener.onRatioChanged(ratio, true);
    }

    private void onRotateClicked() {
        if (listener != null) listener.onRotate();
    }

    private void onResetClicked() {
        if (listener != null) listener.onReset();
    }

    @Override
    public void onEditModeChanged(boolean show) {
        resetButton.setEnabled(show);
    }

    @Override
    protected int getTitleRes() {
        return PictureResources.Strings.editor_tool_crop;
    }
}
