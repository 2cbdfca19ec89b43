package com.zhihu.android.picture.editor.shape.stroke;

import android.graphics.Matrix;

/**
 * One committed drawing: the view records its matrix, scale and rotation when it is committed.
 */
public abstract class StrokeBase {
    private final Matrix matrix = new Matrix();

    private float scale = 1f;

    private float rotation;

    public abstract boolean hasPoints();

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
