/*
 * Share-panel entry identified by the SAVE_IMAGE key that supplies a title, an icon and a fixed
 * label. Its share method does nothing, and unlike most targets here it has no static helper for
 * recognising it.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.Context;
import android.content.Intent;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.sharecore.res.AppResources;

public class SaveImageTarget extends ShareTarget {
    @Override
    public int getTitleRes() {
        return AppResources.string.share_save_image;
    }

    @Override
    public String getLabel() {
        return "\u4fdd\u5b58\u5230\u672c\u5730";
    }

    @Override
    public int getIconRes() {
        return AppResources.drawable.ic_share_save_image;
    }

    @Override
    public void share(Context context, Intent intent, PageLifecycle pageLifecycle, AbsSharable target) {
    }

    @Override
    public String getKey() {
        return "SAVE_IMAGE";
    }
}
