/*
 * Holds one authorization listener in a static field with a strong reference, until setListener
 * replaces it or clear sets it to null.
 */
package com.zhihu.android.pages.web;

import com.zhihu.android.auth.AuthListener;

/**
 * OAuth listener holder
 */
public class WebAuthManager {
    private static AuthListener listener;

    public static void setListener(AuthListener authListener) {
        listener = authListener;
    }
    
    public static AuthListener getListener() {
        return listener;
    }

    public static void clear(){
        listener = null;
    }
}
