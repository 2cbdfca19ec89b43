/*
 * Tests whether a char sequence is null or has zero length.
 */
package com.zhihu.android.app.util;

public class CharSequenceUtils {

    public static boolean isNullOrEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }
}
