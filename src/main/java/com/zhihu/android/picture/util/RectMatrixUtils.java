/*
 * Rectangle geometry for rotations. Both methods share one static Matrix that they reset and
 * reuse, so calls from different threads at the same time would interfere. rotateRect maps dest in
 * place and uses source only for its size; it translates only for exact quarter angles.
 */
package com.zhihu.android.picture.util;

import android.graphics.Matrix;
import android.graphics.RectF;

public class RectMatrixUtils {
    private static Matrix matrix = new Matrix();

    public static void rotateRect(float degree, RectF source, RectF dest) {
        matrix.reset();
        if (degree == -90.0f || degree == 270.0f) {
            matrix.postTranslate(0.0f, -source.height());
        } else if (degree == -180.0f || degree == 180.0f) {
            matrix.postTranslate(-source.width(), -source.height());
        } else if (degree == -270.0f || degree == 90.0f) {
            matrix.postTranslate(-source.width(), 0.0f);
        }
        matrix.postRotate(-degree);
        if (!matrix.isIdentity()) {
            matrix.mapRect(dest);
        }
    }

    /**
     * Scales to so that it fits inside from after rotation, rotating and scaling about the center
     * of from's size. For example, from 1000x500 and to 2000x1000 with no rotation give a scale of
     * 0.5.
     */
    public static void fitRect(RectF from, RectF to, RectF result, float rotationDegree) {
        float centerX = from.width() / 2.0f;
        float centerY = from.height() / 2.0f;
        float scale;
        // 旋转后宽高互换时按交换后的边计算缩放比例
        if (GeometryUtils.isQuarterRotation(rotationDegree)) {
            scale = Math.min((1.0f * from.width()) / to.height(), (1.0f * from.height()) / to.width());
        } else {
            scale = Math.min((1.0f * from.height()) / to.height(), (1.0f * from.width()) / to.width());
        }
        matrix.reset();
        matrix.postRotate(rotationDegree, centerX, centerY);
        matrix.postScale(scale, scale, centerX, centerY);
        matrix.mapRect(result, to);
    }
}
