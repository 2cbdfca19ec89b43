/*
 * A bottom bar for the pen tool that lets the user pick a brush type and undo. It inflates the
 * shared editor bar layout and fills its option bar with two choices, mosaic at index 0 and blur
 * at index 1. Option clicks and undo taps are passed on to the one registered Listener. The editor
 * turns the undo button on or off through onEditModeChanged.
 */
package com.zhihu.android.picture.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhihu.android.picture.PictureResources;

/**
 * The pen tool's bar: the brush type (0 mosaic, 1 blur) and an undo button.
 */
public class PenPanel extends AnimatedBottomBar {
    public interface Listener {
        void onUndo();

        void onBrushTypeChanged(int brushType);
    }

    private Listener listener;

    private View undoButton;

    public PenPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, PictureResources.Layouts.editor_bottom_bar, this);
        OptionBar typeBar = findViewById(PictureResources.Ids.editor_options);
        typeBar.addOption(context.getString(PictureResources.Strings.editor_pen_mosaic));
        typeBar.addOption(context.getString(PictureResources.Strings.editor_pen_blur));
        // Index 0 is the mosaic option, added first. The listener is attached on the next line, so
        // this first selection is not reported to it.
        typeBar.select(0);
        typeBar.setOnOptionClickListener(this::onTypeClicked);

        undoButton = findViewById(PictureResources.Ids.editor_undo);
        // Undo stays off until onEditModeChanged(true) turns it on.
        undoButton.setEnabled(false);
        undoButton.setOnClickListener(v -> onUndoClicked());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void onTypeClicked(int brushType) {
        // Clicks made before setListener, or after it is given null, are dropped.
        if (listener != null) listener.onBrushTypeChanged(brushType);
    }

    private void onUndoClicked() {
        if (listener != null) listener.onUndo();
    }

    @Override
    public void onEditModeChanged(boolean show) {
        undoButton.setEnabled(show);
    }

    @Override
    protected int getTitleRes() {
        return PictureResources.Strings.editor_tool_pen;
    }
}
