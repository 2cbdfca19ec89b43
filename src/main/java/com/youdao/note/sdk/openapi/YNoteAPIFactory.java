/*
 * Hands out one shared IYNoteAPI, built on the first call. The context and user code passed on
 * later calls are ignored, and synchronized keeps two first calls from each building one.
 */
package com.youdao.note.sdk.openapi;

import android.content.Context;

/**
 * 
 * Demo:
 * <br/>
 * IYNoteAPI api = YNoteAPIFactory.getYNoteAPI(context, userCode);
 * <br/>
 * 
 */

public final class YNoteAPIFactory {
    
    private static IYNoteAPI YNOTEAPI = null;
    
    public static synchronized IYNoteAPI getYNoteAPI(Context context, String userCode) {
        if (YNOTEAPI == null) {
            YNOTEAPI = new YNoteAPIV1(context, userCode);
        }
        return YNOTEAPI;
    }
}
