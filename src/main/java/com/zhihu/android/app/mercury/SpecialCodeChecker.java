/*
 * True only for codes 300001, 300002 and 300003.
 */
package com.zhihu.android.app.mercury;

public class SpecialCodeChecker {
    public static boolean isSpecialCode(int code) {
        return code == 300002 || code == 300001 || code == 300003;
    }
}
