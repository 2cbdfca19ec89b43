/*
 * Turns raw multi-touch input into a pan, pinch and rotate gesture. Touch events pass straight to
 * the tracker, which calls back into this helper as tracking starts, moves and ends, and the
 * helper relays each step to its TransformListener. During those callbacks the listener reads
 * centroid, translation, scale and rotation. Each value is computed on demand from the tracker's
 * start and current pointer coordinates, so it reflects the tracker's state at the moment of the
 * call.
 */
package com.zhihu.matisse.internal.ui.widget.fresco;

import android.view.MotionEvent;

public class GestureTransformHelper implements MultiTouchTracker.MultiTouchListener {

  public interface TransformListener {
    void onGestureStart(GestureTransformHelper helper);

    void onGestureUpdate(GestureTransformHelper helper);

    void onGestureEnd(GestureTransformHelper helper);
  }

  private final MultiTouchTracker tracker;

  public static GestureTransformHelper create() {
    MultiTouchTracker tracker = MultiTouchTracker.newInstance();
    return new GestureTransformHelper(tracker);
  }

  public GestureTransformHelper(MultiTouchTracker tracker) {
    this.tracker = tracker;
    // Registering in the constructor means the tracker's start, move and end callbacks reach this
    // helper from construction on.
    this.tracker.setListener(this);
  }

  /**
   * Starts as null, and each callback checks it, so tracking events that arrive before setListener
   * are dropped silently.
   */
  private TransformListener listener = null;

  public void setListener(TransformListener listener) {
    this.listener = listener;
  }

  public void reset() {
    this.tracker.reset();
  }

  public boolean onTouchEvent(MotionEvent event) {
    return tracker.onTouchEvent(event);
  }

  @Override
  public void onTrackingStarted(MultiTouchTracker tracker) {
    if (listener != null) {
      listener.onGestureStart(this);
    }
  }

  @Override
  public void onTrackingMoved(MultiTouchTracker tracker) {
    if (listener != null) {
      listener.onGestureUpdate(this);
    }
  }

  @Override
  public void onTrackingEnded(MultiTouchTracker tracker) {
    if (listener != null) {
      listener.onGestureEnd(this);
    }
  }

  /**
   * Averages the first n entries and ignores the rest of the array, e.g. v = {10, 30, 99} with n =
   * 2 gives 20. An n of zero returns 0 instead of dividing by zero.
   */
  private float average(final float[] v, final int n) {
    float out = 0;
    for (int idx = 0; idx < n; ++idx) {
      out += v[idx];
    }
    return n > 0 ? out / n : 0;
  }

  public void release() {
    this.tracker.release();
  }

  public float getCenterX() {
    return average(tracker.getStartX(), tracker.getPointerCount());
  }

  public float getCenterY() {
    return average(tracker.getStartY(), tracker.getPointerCount());
  }

  /**
   * Movement of the pointers' centroid, e.g. start xs {0, 100} and current xs {20, 140} give 80 -
   * 50 = 30.
   */
  public float getDeltaX() {
    return average(
        tracker.getCurrentX(), tracker.getPointerCount()) - average(tracker.getStartX(), tracker.getPointerCount());
  }

  public float getDeltaY() {
    return average(
        tracker.getCurrentY(), tracker.getPointerCount()) - average(tracker.getStartY(), tracker.getPointerCount());
  }

  /**
   * Ratio of the current to the starting distance between pointers 0 and 1; any further pointers
   * are ignored. Example: a start pair (0,0),(30,40) is 50 apart, and a current pair 100 apart
   * gives 2.0.
   */
  public float getScale() {
    if (tracker.getPointerCount() < 2) {
      return 1.0f;
    }

    float ax = tracker.getStartX()[1] - tracker.getStartX()[0];
    float ay = tracker.getStartY()[1] - tracker.getStartY()[0];
    float bx = tracker.getCurrentX()[1] - tracker.getCurrentX()[0];
    float by = tracker.getCurrentY()[1] - tracker.getCurrentY()[0];
    float prev_dist = (float) Math.hypot(ax, ay);
    float curr_dist = (float) Math.hypot(bx, by);
    return curr_dist / prev_dist;
  }


  /**
   * Angle change in radians of the vector from pointer 0 to pointer 1, e.g. start (1,0) at 0 and
   * current (0,1) at π/2 give +π/2. The difference is not wrapped, so it can exceed π in
   * magnitude.
   */
  public float getRotation() {
    if (tracker.getPointerCount() < 2) {
      return 0.0f;
    }

    float ax = tracker.getStartX()[1] - tracker.getStartX()[0];
    float ay = tracker.getStartY()[1] - tracker.getStartY()[0];
    float bx = tracker.getCurrentX()[1] - tracker.getCurrentX()[0];
    float by = tracker.getCurrentY()[1] - tracker.getCurrentY()[0];
    float prev_rad = (float) Math.atan2(ay, ax);
    float curr_rad = (float) Math.atan2(by, bx);
    return curr_rad - prev_rad;
  }
}
