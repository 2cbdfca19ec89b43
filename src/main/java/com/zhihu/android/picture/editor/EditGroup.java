/*
 * Captures a batch of strokes from one VisualDrawingView and later replays them onto a bitmap. The
 * constructor snapshots whatever the editor's takeStrokes returns. mergeFrom appends another
 * group's strokes when both groups came from the very same editor object. render hands the
 * collected list back to that editor and draws it into the target bitmap, first rebinding brush
 * bitmaps when the editor is a BrushDrawingView.
 */
package com.zhihu.android.picture.editor;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.zhihu.android.picture.editor.shape.BrushDrawingView;
import com.zhihu.android.picture.editor.shape.VisualDrawingView;
import com.zhihu.android.picture.editor.shape.brush.BitmapBrush;
import com.zhihu.android.picture.editor.shape.stroke.Stroke;
import com.zhihu.android.picture.editor.shape.stroke.StrokeBase;

import java.util.ArrayList;
import java.util.List;

public class EditGroup {
    /**
     * Strokes in capture order; merged groups are appended after these, so render replays the
     * oldest strokes first.
     */
    private List<StrokeBase> elements = new ArrayList<>();
    private VisualDrawingView editor;

    public EditGroup(VisualDrawingView editor) {
        elements.addAll(editor.takeStrokes());
        this.editor = editor;
    }

    /**
     * Compares editors by reference, so strokes from different views are never mixed; on false the
     * caller must keep the group as a separate entry.
     */
    public boolean mergeFrom(EditGroup group) {
        if (group.editor == editor) {
            elements.addAll(group.elements);
            return true;
        }
        return false;
    }

    public void render(Bitmap canvasBitmap, Bitmap penBitmap, Bitmap penPatternBitmap, RectF renderBounds) {
        // For brush editors each stroke gets a new BitmapBrush built from the bitmaps passed in
        // here, so replay uses these bitmaps rather than the ones the strokes were drawn with.
        if (editor instanceof BrushDrawingView) {
            BrushDrawingView brushEditor = (BrushDrawingView) editor;
            // brush type 0: normal pen, 1: pattern pen
            brushEditor.setBrushType(0);
            BitmapBrush normalBrush = new BitmapBrush(penBitmap);
            brushEditor.setBrush(normalBrush);

            // The type is switched before each setBrush call, pairing each new brush with its type
            // on the editor.
            brushEditor.setBrushType(1);
            BitmapBrush patternBrush = new BitmapBrush(penPatternBitmap);
            brushEditor.setBrush(patternBrush);

            for (StrokeBase base : elements) {
                // The cast requires every element of a brush editor's group to be a Stroke; any
                // other StrokeBase throws ClassCastException. Any brush type other than 0 gets the
                // pattern brush.
                Stroke stroke = (Stroke) base;
                if (stroke.getBrushType() == 0) {
                    stroke.setBrush(normalBrush);
                } else {
                    stroke.setBrush(patternBrush);
                }
            }

        }
        // The editor's strokes are replaced by this group's list before drawing into canvasBitmap
        // within renderBounds.
        editor.setStrokes(elements);
        editor.drawToBitmap(canvasBitmap, renderBounds);
    }
}
