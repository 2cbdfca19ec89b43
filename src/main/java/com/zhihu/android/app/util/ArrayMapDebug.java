/*
 * Diagnostic helper that reads ArrayMap's static mBaseCache array by reflection and logs its first
 * element to stderr and to Logger. Any reflection, cast or index failure is printed and never
 * thrown.
 */
package com.zhihu.android.app.util;

import android.util.ArrayMap;

import com.zhihu.android.base.util.ReflectionUtils;

import java.lang.reflect.Field;

public class ArrayMapDebug {
    public static void logArrayMapKeys() {
        try {
            Field baseCache = ReflectionUtils.getField(ArrayMap.class.getName(), "mBaseCache");
            Object[] mBaseCache = (Object[])baseCache.get(null);
            String info = "ArrayMap first keys is " + mBaseCache[0];
            System.err.println(info);
            Logger.log(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
