package com.zhihu.android.base.widget.exceptions;

/**
 * Tells which exceptions thrown while a widget handles touch events may be dropped: the
 * framework's "pointerIndex out of range" failure of multi-touch gestures.
 */
public class ExceptionFilter {

    public static boolean isIgnorable(Throwable e) {
        if (!(e instanceof IllegalArgumentException)) {
            return false;
        }
        String message = e.getMessage();
        return message != null && message.contains("pointerIndex out of range");
    }
}
