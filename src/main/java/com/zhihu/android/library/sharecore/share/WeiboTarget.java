/*
 * Share target that addresses the caller's Intent to Weibo's ComposerDispatchActivity with
 * ACTION_SEND and hands it to the AbsSharable together with the page lifecycle. A null sharable
 * skips the share.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.sharecore.res.AppResources;

public class WeiboTarget extends ShareTarget {
    /**
     * Returns false for null and true for this type; any other target needs the WEIBO key to
     * match.
     */
    public static boolean isWeibo(ShareTarget target) {
        if (target == null) {
            return false;
        }
        if (target instanceof WeiboTarget) {
            return true;
        }
        return "WEIBO".equals(target.getKey());
    }

    @Override
    public Intent createIntent(Context context, Intent intent) {
        ComponentName componentName = new ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity");
        intent.setAction(Intent.ACTION_SEND);
        intent.setComponent(componentName);
        return intent;
    }

    @Override
    public int getTitleRes() {
        return AppResources.string.share_weibo;
    }

    @Override
    public String getLabel() {
        return "\u65b0\u6d6a\u5fae\u535a";
    }

    @Override
    public int getIconRes() {
        return AppResources.drawable.ic_share_weibo;
    }

    @Override
    public void share(Context context, Intent intent, PageLifecycle pageLifecycle, AbsSharable target) {
        if (target != null) {
            target.share(context, createIntent(context, intent), pageLifecycle);
        }
    }

    @Override
    public String getKey() {
        return "WEIBO";
    }
}
