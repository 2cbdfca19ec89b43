/*
 * Builds the annotation bar from the shared bottom-bar layout and forwards its clicks to a single
 * Listener: a type click reveals the color row and reports the type index, a color click reports a
 * new ColorBrush, and an undo click reports onUndo. Each callback is dropped while no listener is
 * set. The undo button starts disabled, and onEditModeChanged alone turns it on or off.
 */
package com.zhihu.android.picture.editor.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.zhihu.android.picture.PictureResources;
import com.zhihu.android.picture.editor.shape.brush.ColorBrush;

/**
 * The annotation tool's bar: the shape type (0 rectangle, 1 ellipse, 2 arrow), an undo button and,
 * while expanded, the colors to draw with.
 */
public class AnnotationPanel extends AnimatedBottomBar {
    public interface Listener {
        void onUndo();

        void onAnnotationTypeChanged(int type);

        void onBrushChanged(ColorBrush brush);
    }

    /**
     * The first color is the drawing views' default brush color.
     */
    private static final int[] colors = {0xFFD10669, 0xFFFFFFFF, 0xFF000000, 0xFFFFC107, 0xFF2196F3, 0xFF4CAF50};

    private Listener listener;

    private OptionBar colorBar;

    private View undoButton;

    public AnnotationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, PictureResources.Layouts.editor_bottom_bar, this);
        OptionBar typeBar = findViewById(PictureResources.Ids.editor_options);
        typeBar.addOption(context.getString(PictureResources.Strings.editor_annotation_rectangle));
        typeBar.addOption(context.getString(PictureResources.Strings.editor_annotation_ellipse));
        typeBar.addOption(context.getString(PictureResources.Strings.editor_annotation_arrow));
        // select only marks the view and fires no callback, so the initial rectangle choice is
        // never reported to the listener.
        typeBar.select(0);
        typeBar.setOnOptionClickListener(this::onTypeClicked);

        colorBar = findViewById(PictureResources.Ids.editor_extra_options);
        // One unlabeled option per color, added in array order, so a clicked index maps straight
        // back into colors; index 3 gives 0xFFFFC107.
        for (int color : colors) {
            colorBar.addOption(null).setBackground(new ColorDrawable(color));
        }
        colorBar.select(0);
        // Colors are reported only on click; the preselected first color is never sent through
        // onBrushChanged.
        colorBar.setOnOptionClickListener(this::onColorClicked);

        undoButton = findViewById(PictureResources.Ids.editor_undo);
        undoButton.setEnabled(false);
        undoButton.setOnClickListener(v -> onUndoClicked());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Expanded shows the color row; drawing on the image collapses it.
     */
    public void setExpanded(boolean expanded) {
        colorBar.setVisibility(expanded ? VISIBLE : GONE);
    }

    private void onTypeClicked(int type) {
        // Any type click, even on the type already chosen, opens the color row before the listener
        // is told.
        setExpanded(true);
        if (listener != null) listener.onAnnotationTypeChanged(type);
    }

    private void onColorClicked(int index) {
        // A new ColorBrush is built on every click, including a click on the color already
        // selected.
        if (listener != null) listener.onBrushChanged(new ColorBrush(colors[index]));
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
        return PictureResources.Strings.editor_tool_annotation;
    }
}
