package com.zhihu.android.picture;

import android.content.Context;

import com.zhihu.android.module.BaseApplication;

/**
 * The application context for the picture utilities that take none.
 */
public class PictureContextHolder {

    public static Context getContext() {
        return BaseApplication.get();
    }
}
