/*
 * Recognises the target app's package name, checks that its composer activity can receive a share,
 * and shares an image through SocialShareDispatcher. Each share is recorded under the label weibo.
 */
package com.zhihu.android.app.util;

import android.app.Activity;
import android.content.Context;

import com.zhihu.android.library.sharecore.util2.ShareUtils;
import com.zhihu.android.social.SocialShareDispatcher;

public class WeiboShareUtils {

    public static boolean isWeiboPackage(String packageName) {
        // A null package name returns false instead of throwing.
        if (packageName == null) {
            return false;
        }
        return packageName.equals("com.sina.weibo");
    }

    public static boolean isWeiboInstalled(Context context) {
        return ShareUtils.canShareTo(context,
                "com.sina.weibo.composerinde.ComposerDispatchActivity");
    }

    public static void shareToWeibo(Activity activity, String type, String imgUri) {
        // A null activity or image URI returns before sharing or recording; type may be null and
        // is passed on as is.
        if (activity == null || imgUri == null) {
            return;
        }
        SocialShareDispatcher.getInstance().shareToWeibo(activity, type, imgUri);
        recordWeiboShare(activity);
    }

    private static void recordWeiboShare(Activity c) {
        ShareUtils.shareText(c, "weibo");
    }
}
