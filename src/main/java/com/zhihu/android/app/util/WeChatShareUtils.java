/*
 * Checks whether the target app can receive shares and sends a share through SocialShareManager.
 * Each share is then recorded with ShareUtils.shareText under a label chosen from the intent's
 * component class name.
 */
package com.zhihu.android.app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zhihu.android.library.sharecore.util2.ShareUtils;
import com.zhihu.android.module.ApplicationHolder;
import com.zhihu.android.social.SocialShareManager;

public class WeChatShareUtils {

    public static boolean isWeChatInstalled(Context context) {
        return SocialShareManager.getInstance().isWeChatInstalled(context);
    }

    /**
     * Both must hold: the image-share activity is resolvable and SocialShareManager reports the
     * app installed.
     */
    public static boolean isWeChatShareImgAvailable(Context context) {
        return ShareUtils.canShareTo(context, "com.tencent.mm.ui.tools.ShareImgUI")
                && isWeChatInstalled(context);
    }


    public static void shareToWeChat(Intent payload, String type) {
        // A null or empty type returns before both sharing and recording.
        if (TextUtils.isEmpty(type)) return;
        SocialShareManager.getInstance().share(payload, type);
        // Recording uses the application instance as context, not anything from the payload.
        recordWeChatShare(ApplicationHolder.instance, payload);
    }

    private static void recordWeChatShare(Context context, Intent shareIntent) {
        ComponentName component = shareIntent.getComponent();
        // An intent with no explicit component is shared but not recorded.
        if (component == null) {
            return;
        }
        // Example: a class name ending in ShareToTimeLineUI gives wechatTimeline; one ending in
        // ShareImgUI, or any other ending, gives wechatMessage.
        String api = component.getClassName().endsWith("ShareImgUI") ?
                "wechatMessage" :
                component.getClassName().endsWith("ShareToTimeLineUI") ?
                        "wechatTimeline" :
                        "wechatMessage";
        ShareUtils.shareText(context, api);
    }

    public static String getWeChatPackageName() {
        return "com.tencent.mm";
    }

}
