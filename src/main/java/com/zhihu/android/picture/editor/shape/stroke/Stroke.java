/*
 * Pairs a Path with the Brush that paints it; the path starts empty and is filled by whoever calls
 * getPath, and hasPoints only checks whether it is still empty.
 */
package com.zhihu.android.picture.editor.shape.stroke;

import android.graphics.Path;

import com.zhihu.android.picture.editor.shape.brush.Brush;

/**
 * A free-hand brush path; brushType picks the shader slot it is drawn with (0 or 1).
 */
public class Stroke extends StrokeBase {
    private final Path path = new Path();

    private Brush brush;

    private final int brushType;

    public Stroke(Brush brush, int brushType) {
        this.brush = brush;
        this.brushType = brushType;
    }

    public Path getPath() {
        return path;
    }

    public Brush getBrush() {
        return brush;
    }

    /**
     * Only the brush can change after construction; brushType stays fixed.
     */
    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public int getBrushType() {
        return brushType;
    }

    @Override
    public boolean hasPoints() {
        // An empty path means no segments were added, so the stroke has nothing to draw.
        return !path.isEmpty();
    }
}
