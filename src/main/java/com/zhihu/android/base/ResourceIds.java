/*
 * Holds two fixed integer resource ids as constants, assigned once in the nested class's static
 * initializer.
 */
package com.zhihu.android.base;

/**
 * Resource ids.
 */
public final class ResourceIds {

    public static final class StyleIds {

        public static final int firstResId;
        public static final int secondResId;

        static {
            firstResId = 2131100673;
            secondResId = 2131100674;
        }
    }
}
