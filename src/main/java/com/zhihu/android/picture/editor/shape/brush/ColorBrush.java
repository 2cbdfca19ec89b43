/*
 * Wraps one color int as a Brush; toString prints it in hex, so 0xFFD10669 shows as ffd10669.
 */
package com.zhihu.android.picture.editor.shape.brush;

public class ColorBrush extends Brush {
    private final int color;

    public ColorBrush(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public String toString() {
        return "ColorBrush{color=" + Integer.toHexString(color) + "}";
    }
}
