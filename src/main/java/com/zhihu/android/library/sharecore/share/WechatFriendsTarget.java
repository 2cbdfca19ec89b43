/*
 * Share target that sends the caller's Intent to WeChat's ShareImgUI activity through an explicit
 * component. share runs createIntent to set ACTION_SEND and that component on the Intent, then
 * passes it with the page lifecycle to the AbsSharable, which does the sharing. A null sharable
 * means nothing happens.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.sharecore.res.AppResources;

public class WechatFriendsTarget extends ShareTarget {
    /**
     * Returns false for null and true for this type; otherwise it compares the WECHAT_FRIENDS key.
     */
    public static boolean isWechatFriends(ShareTarget target) {
        if (target == null) {
            return false;
        }
        if (target instanceof WechatFriendsTarget) {
            return true;
        }
        return "WECHAT_FRIENDS".equals(target.getKey());
    }

    @Override
    public Intent createIntent(Context context, Intent intent) {
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setAction(Intent.ACTION_SEND);
        intent.setComponent(componentName);
        return intent;
    }

    @Override
    public int getTitleRes() {
        return AppResources.string.share_wechat_friends;
    }

    @Override
    public String getLabel() {
        return "\u5fae\u4fe1\u597d\u53cb";
    }

    @Override
    public int getIconRes() {
        return AppResources.drawable.ic_share_wechat_friends;
    }

    @Override
    public void share(Context context, Intent intent, PageLifecycle pageLifecycle, AbsSharable target) {
        if (target != null) {
            target.share(context, createIntent(context, intent), pageLifecycle);
        }
    }

    @Override
    public String getKey() {
        return "WECHAT_FRIENDS";
    }
}
