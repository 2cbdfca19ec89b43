/*
 * Share target built from a PackageManager ResolveInfo, so any app that resolves a send Intent can
 * be offered. The icon and label are loaded lazily through the stored context's PackageManager and
 * cached in fields, and preload forces both loads early. share addresses the Intent to the
 * resolved activity and passes it to the AbsSharable.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.AbsSharable;

public class ResolveInfoTarget extends ShareTarget {
    private Drawable icon;
    private String label;
    private ResolveInfo resolveInfo;
    private Context context;

    // Loads and caches the icon and label ahead of time.
    public void preload() {
        getIcon();
        getLabel();
    }

    public ResolveInfoTarget(Context context, ResolveInfo resolveInfo) {
        this.context = context;
        this.resolveInfo = resolveInfo;
    }

    /**
     * Returns 0 because the icon comes from getIcon rather than from a resource.
     */
    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public Drawable getIcon() {
        if (this.icon != null) {
            return this.icon;
        }
        if (!(this.resolveInfo == null || this.context == null)) {
            this.icon = this.resolveInfo.loadIcon(this.context.getPackageManager());
            return this.icon;
        }
        return null;
    }

    @Override
    public Intent createIntent(Context context, Intent intent) {
        ComponentName component = new ComponentName(this.resolveInfo.activityInfo.packageName, this.resolveInfo.activityInfo.name);
        intent.setAction(Intent.ACTION_SEND);
        intent.setComponent(component);
        return intent;
    }

    @Override
    public String getLabel() {
        if (!TextUtils.isEmpty(this.label)) {
            return this.label;
        }
        if (this.resolveInfo == null || this.context == null) {
            this.label = "";
        } else {
            this.label = this.resolveInfo.loadLabel(this.context.getPackageManager()).toString();
        }
        return this.label;
    }

    @Override
    public void share(Context context, Intent intent, PageLifecycle pageLifecycle, AbsSharable target) {
        if (target != null && this.resolveInfo != null) {
            target.share(context, createIntent(context, intent), pageLifecycle);
        }
    }

    @Override
    public String getKey() {
        return "INTENT";
    }
}
