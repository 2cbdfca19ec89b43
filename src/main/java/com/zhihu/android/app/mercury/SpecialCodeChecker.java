package com.zhihu.android.app.mercury;

public class SpecialCodeChecker {
    /**
     * True for exactly three codes, 300001 to 300003; every other code gives false.
     */
    public static boolean isSpecialCode(int i) {
        return i == 300002 || i == 300001 || i == 300003;
    }
}
