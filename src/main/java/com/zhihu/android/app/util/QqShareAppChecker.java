/*
 * Each method passes one fixed activity class name to ShareUtils.canShareTo and returns its answer
 * unchanged. isQqInstalled and isQzoneInstalled differ only in that name.
 */
package com.zhihu.android.app.util;

import android.content.Context;

import com.zhihu.android.library.sharecore.util2.ShareUtils;

public class QqShareAppChecker {

    public static boolean isQqInstalled(Context context) {
        return ShareUtils.canShareTo(context, "com.tencent.mobileqq.activity.JumpActivity");
    }

    public static boolean isQzoneInstalled(Context context) {
        return ShareUtils.canShareTo(context, "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
    }
}
