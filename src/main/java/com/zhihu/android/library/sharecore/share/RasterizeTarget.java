/*
 * Share-panel entry identified by the RASTERIZE key that supplies a title, an icon, a fixed label
 * and a tip resource. Its share method takes no action, and isRasterize lets other code recognise
 * the entry by type or by key.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.Context;
import android.content.Intent;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.sharecore.res.AppResources;

public class RasterizeTarget extends ShareTarget {
    /**
     * Returns false for null and true for this type; otherwise it compares the RASTERIZE key.
     */
    public static boolean isRasterize(ShareTarget target) {
        if (target == null) {
            return false;
        }
        if (target instanceof RasterizeTarget) {
            return true;
        }
        return "RASTERIZE".equals(target.getKey());
    }

    @Override
    public int getTitleRes() {
        return AppResources.string.share_rasterize;
    }

    @Override
    public String getLabel() {
        return "\u751f\u6210\u56fe\u7247";
    }

    @Override
    public int getIconRes() {
        return AppResources.drawable.ic_share_rasterize;
    }

    /**
     * Unlike the base default of 0, this returns a string resource id for the tip, so a caller
     * reading the flags gets a resource identifier here.
     */
    @Override
    public int getFlags() {
        return AppResources.string.share_rasterize_tip;
    }

    @Override
    public void share(Context context, Intent intent, PageLifecycle pageLifecycle, AbsSharable target) {
    }

    @Override
    public String getKey() {
        return "RASTERIZE";
    }
}
