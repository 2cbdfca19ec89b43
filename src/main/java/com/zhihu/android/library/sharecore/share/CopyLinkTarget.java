/*
 * Share-panel entry that copies the shared page's URL to the clipboard instead of sending an
 * Intent. isCopyLink recognises it by type or by the COPY_LINK key. share reads the URL from the
 * AbsSharable, shows a confirmation toast and then reports to the page lifecycle how the attempt
 * ended.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.library.sharecore.util2.ClipboardUtils;
import com.zhihu.android.library.sharecore.util2.ToastUtils;
import com.zhihu.android.sharecore.res.AppResources;

public class CopyLinkTarget extends ShareTarget {
    /**
     * Returns false for null and true for this type or any subclass; any other target counts only
     * if its getKey returns COPY_LINK.
     */
    public static boolean isCopyLink(ShareTarget target) {
        if (target == null) {
            return false;
        }
        if (target instanceof CopyLinkTarget) {
            return true;
        }
        return "COPY_LINK".equals(target.getKey());
    }

    @Override
    public int getTitleRes() {
        return AppResources.string.share_copy_link;
    }

    @Override
    public String getLabel() {
        return "\u590d\u5236\u94fe\u63a5";
    }

    @Override
    public int getIconRes() {
        return AppResources.drawable.ic_share_copy_link;
    }

    @Override
    public void share(Context context, Intent intent, PageLifecycle pageLifecycle, AbsSharable target) {
        if (target != null) {
            String pageUrl = target.getPageUrl();
            if (!TextUtils.isEmpty(pageUrl)) {
                ClipboardUtils.copyToClipboard(context, pageUrl);
                ToastUtils.show(context, context.getString(AppResources.string.share_link_copied));
                pageLifecycle.onPause();
                return;
            }
            pageLifecycle.onDestroy();
        }
    }

    @Override
    public String getKey() {
        return "COPY_LINK";
    }
}
