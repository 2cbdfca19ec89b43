/*
 * Share-panel entry identified by the MORE key that supplies a title, an icon and a fixed label.
 * Its share method takes no action on the sharable or on the lifecycle, and isMore lets other code
 * recognise the entry by type or by key.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.Context;
import android.content.Intent;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.sharecore.res.AppResources;

public class MoreTarget extends ShareTarget {
    /**
     * Returns false for null and true for a MoreTarget; any other target matches only when its key
     * is MORE.
     */
    public static boolean isMore(ShareTarget target) {
        if (target == null) {
            return false;
        }
        if (target instanceof MoreTarget) {
            return true;
        }
        return "MORE".equals(target.getKey());
    }

    @Override
    public int getTitleRes() {
        return AppResources.string.share_more;
    }

    @Override
    public int getIconRes() {
        return AppResources.drawable.ic_share_more;
    }

    @Override
    public void share(Context context, Intent intent, PageLifecycle pageLifecycle, AbsSharable target) {
    }

    @Override
    public String getLabel() {
        return "\u66f4\u591a";
    }

    @Override
    public String getKey() {
        return "MORE";
    }
}
