/*
 * Share target that routes a send Intent to QQ's JumpActivity through an explicit component. share
 * has createIntent put ACTION_SEND and that component onto the caller's Intent, then hands the
 * Intent and the page lifecycle to the AbsSharable, which performs the actual share.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.sharecore.res.AppResources;

public class QqTarget extends ShareTarget {
    /**
     * Null gives false; otherwise the target matches by type first and then by the QQ key.
     */
    public static boolean isQq(ShareTarget target) {
        if (target == null) {
            return false;
        }
        if (target instanceof QqTarget) {
            return true;
        }
        return "QQ".equals(target.getKey());
    }

    @Override
    public Intent createIntent(Context context, Intent intent) {
        ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.setAction(Intent.ACTION_SEND);
        intent.setComponent(componentName);
        return intent;
    }

    @Override
    public int getTitleRes() {
        return AppResources.string.share_qq;
    }

    @Override
    public String getLabel() {
        return "QQ";
    }

    @Override
    public int getIconRes() {
        return AppResources.drawable.ic_share_qq;
    }

    @Override
    public void share(Context context, Intent intent, PageLifecycle pageLifecycle, AbsSharable target) {
        if (target != null) {
            target.share(context, createIntent(context, intent), pageLifecycle);
        }
    }

    @Override
    public String getKey() {
        return "QQ";
    }
}
