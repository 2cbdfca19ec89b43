package com.zhihu.android.picture.editor.shape.brush;

/**
 * What a drawing view paints with: a plain color for shapes, a bitmap for brush strokes.
 */
public abstract class Brush {
}
