/*
 * Contract for a component that consumes touch events against given view and image bounds, exposes
 * the resulting scale and Matrix, and reports that pixel matrix to a ZoomableListener when a
 * transform starts, on each change and when it ends.
 */
package com.zhihu.matisse.internal.ui.widget.fresco;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

public interface ZoomableView {

  void setListener(ZoomableListener listener);

  boolean onTouchEvent(MotionEvent event);

  boolean isTransforming();

  void setViewBounds(RectF bounds);

  void setImageBounds(RectF bounds);

  void setInteractive(boolean interactive);

  float getScale();

  Matrix getMatrix();

  int getContentWidth();

  int getContentHeight();

  int getViewWidth();

  int getViewHeight();

  int getPaddingLeft();

  int getPaddingTop();

  interface ZoomableListener {
    void onTransformStart(Matrix pixelMatrix);

    void onTransformChange(Matrix pixelMatrix);

    void onTransformEnd(Matrix pixelMatrix);
  }

}
