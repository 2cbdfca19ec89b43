/*
 * A frame layout that can hand its touch interception entirely to an outside listener. While a
 * listener is set, its answer replaces the default decision; setting null restores the inherited
 * behaviour.
 */
package com.zhihu.android.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zhihu.android.base.widget.ZHFrameLayout;

public class FrameInterceptLayout extends ZHFrameLayout {

    private InterceptListener interceptListener;

    public FrameInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptListener != null) {
            // Returning true takes the gesture away from the children.
            return interceptListener.onIntercept(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface InterceptListener {
        boolean onIntercept(MotionEvent ev);
    }

    public void setInterceptListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }
}
